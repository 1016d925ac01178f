/*
 * The first step of device linking, with a start button that opens WifiStepTwoActivity and a back
 * button that closes this screen. Both listeners are set in setContentView right after the binding
 * is inflated. onResume and onPause report the page to Umeng analytics.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.view.View

import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseActivity
import com.garlavo.inface.testface.databinding.ActivityWifiStepOneBinding
import com.umeng.analytics.MobclickAgent

class WifiStepOneActivity : BaseActivity() {
    lateinit var binding: ActivityWifiStepOneBinding
    override fun setContentView() {
        binding = ActivityWifiStepOneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnStarted.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_started -> {
                startActivity(Intent(this, WifiStepTwoActivity::class.java))
                // This screen finishes right after the second step opens, so going back from step
                // two does not return here.
                finish()
            }
            R.id.iv_back -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("链接设备-提示开启")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("链接设备-提示开启")
        MobclickAgent.onPause(this)
    }
}
