/*
 * Shows a web page in a WebView. The URL comes from the "index" extra, and the header text comes
 * from the "title" extra or the "type" extra. JavaScript and DOM storage are turned on before the
 * page loads.
 */
package com.garlavo.inface.testface.activity

import android.text.TextUtils
import android.view.View
import android.webkit.WebView

import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseActivity
import com.garlavo.inface.testface.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity() {
    lateinit var web: WebView
    lateinit var url: String
    var type = 0
    // Getter renamed so it does not clash with Activity.getTitle()
    @get:JvmName("getTitleText")
    lateinit var title: String
    lateinit var binding: ActivityWebViewBinding
    override fun setContentView() {
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        // If the extra is missing, Kotlin's toString on null gives the text "null", and that text
        // is loaded as the URL.
        url = intent.getStringExtra("index").toString()
        type = intent.getIntExtra("type", 0)
        title = intent.getStringExtra("title") ?: ""
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.text = title
        }
        // A type of 1, 2 or 3 replaces any title taken from the extra with a fixed heading; type
        // 0, the default, or any other value keeps the title from the extra.
        if (type == 1) {
            binding.tvTitle.text = "使用指南"
        } else if (type == 2) {
            binding.tvTitle.text = "说明书"
        } else if (type == 3) {
            binding.tvTitle.text = "常见问题"
        }
        web = binding.webView
        val webSettings = web.settings
        // Both settings are applied before loadUrl, so they are already in effect for the first
        // page.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        web.loadUrl(url)
        binding.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The base handler runs first, then the back button finishes the activity.
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> finish()
        }
    }


}
