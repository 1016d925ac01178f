/*
 * Shows an about-device screen: init asks the view model for the extra list, and the observer on
 * its device detail keeps three index strings and loads the device image with Glide. Each question
 * row logs a Umeng event and opens WebViewActivity with one stored index and a type number, so
 * rows carry real indices only after the detail arrives. onResume and onPause pair Umeng session
 * and page start and end calls under one page name.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityAboutDeviceBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

/**
 * des:关于设备
 */
class AboutDeviceActivity : BaseMvvmActivity<UserViewModel>() {

    lateinit var binding: ActivityAboutDeviceBinding
    /**操作指南 用到的index*/
    var indexOne = ""

    /**说明书 用到的index*/
    var indexTwo = ""

    /**常见问题 用到的index*/
    var indexThree = ""

    override fun setContentView() {
        binding = ActivityAboutDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rlTitle.ivBack.setOnClickListener(this)
        binding.rlTitle.tvTitle.text = "关于设备"

        binding.llQuestionOne.setOnClickListener(this)
        binding.llQuestionTwo.setOnClickListener(this)
        binding.llQuestionThree.setOnClickListener(this)
    }

    override fun init() {
        mViewModel.getExtraList("1")

        // Entries 0, 1 and 2 of the response data must exist, or the indexing throws; until this
        // first runs, the three index fields keep their initial values.
        mViewModel.deviceDetailBean.observe(this) {
            indexOne = it.data[0].index.toString()
            indexTwo = it.data[1].index.toString()
            indexThree = it.data[2].index.toString()
            // The small placeholder image is shown while loading and also when loading fails.
            Glide.with(this)
                .load(it.img)
                .placeholder(R.mipmap.img_small)
                .error(R.mipmap.img_small)
                .into(binding.igDevice)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            //操作指南
            R.id.ll_question_one -> {
                MobclickAgent.onEvent(this, "check_equipment", mapOf("data_type" to "操作指南"))
                startActivity(
                    Intent(this, WebViewActivity::class.java).putExtra("index", indexOne)
                        .putExtra("type", 1)
                )
            }
            //常见问题
            R.id.ll_question_two -> {
                // This second row is labelled as common questions and sends indexThree with type
                // 3, while the third row sends indexTwo with type 2, so row order and index order
                // differ.
                MobclickAgent.onEvent(this, "check_equipment", mapOf("data_type" to "常见问题"))
                startActivity(
                    Intent(this, WebViewActivity::class.java).putExtra("index", indexThree)
                        .putExtra("type", 3)
                )
            }
            //说明书
            R.id.ll_question_three -> {
                MobclickAgent.onEvent(this, "check_equipment", mapOf("data_type" to "说明书"))
                startActivity(
                    Intent(this, WebViewActivity::class.java).putExtra("index", indexTwo)
                        .putExtra("type", 2)
                )
            }

        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        MobclickAgent.onPageStart("关于设备")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        MobclickAgent.onPageEnd("关于设备")
    }
}
