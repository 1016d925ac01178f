package com.garlavo.inface.testface.activity

import android.view.View
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityAdviceBackBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel

/**
 * 意见反馈
 */
class AdviceBackActivity : BaseMvvmActivity<UserViewModel>() {
    lateinit var binding: ActivityAdviceBackBinding

    override fun setContentView() {
        binding = ActivityAdviceBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        binding.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) finish()
    }
}
