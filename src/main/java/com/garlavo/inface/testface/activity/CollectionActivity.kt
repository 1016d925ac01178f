/*
 * Shows a pager with two tabs, 照片 and 视频, in that order, plus a back button that finishes the
 * activity.
 */
package com.garlavo.inface.testface.activity

import android.view.View
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.adapter.PicVeoPagerAdapter
import com.garlavo.inface.testface.base.BaseActivity
import com.garlavo.inface.testface.databinding.ActivityCollectionBinding

/**
 * 图像与视频：设备拍摄的照片和录像
 */
class CollectionActivity : BaseActivity() {
    lateinit var binding: ActivityCollectionBinding

    override fun setContentView() {
        binding = ActivityCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.ivBack.setOnClickListener(this)
        binding.mainViewPager.adapter =
            PicVeoPagerAdapter(supportFragmentManager, null, listOf("照片", "视频"))
        // TabLayout takes its tab labels from the adapter's page titles and follows page swipes.
        binding.tablayout.setupWithViewPager(binding.mainViewPager)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) finish()
    }
}
