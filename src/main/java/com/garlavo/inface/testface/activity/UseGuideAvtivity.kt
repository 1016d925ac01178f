/*
 * A guide screen whose only wired action is the back button closing it. setContentView inflates
 * the view binding and init then reads it, so init depends on setContentView having run first;
 * init also sets the fragment and title lists to empty lists.
 */
package com.garlavo.inface.testface.activity

import androidx.fragment.app.Fragment

import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityUseGuideAvtivityBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

import java.util.ArrayList

class UseGuideAvtivity : BaseMvvmActivity<UserViewModel>() {

    var indexOne = ""
    var indexTwo = ""
    var indexThree = ""
    lateinit var mfragment: List<Fragment>
    lateinit var titles: List<String>
    lateinit var binding: ActivityUseGuideAvtivityBinding
    override fun init() {
        mfragment = ArrayList()
        titles = ArrayList()
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun setContentView() {
        binding = ActivityUseGuideAvtivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // The same page name is passed to onPageStart here and onPageEnd in onPause, so each visit
        // is reported as one start and end pair.
        MobclickAgent.onPageStart("使用指南")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("使用指南")
        MobclickAgent.onPause(this)
    }
}
