package com.garlavo.inface.testface.activity

import android.view.View
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityCameraRecordBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel

/**
 * 拍照测肤
 */
class CameraRecordActivity : BaseMvvmActivity<UserViewModel>() {
    lateinit var binding: ActivityCameraRecordBinding

    override fun setContentView() {
        binding = ActivityCameraRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        binding.igBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ig_back) finish()
    }
}
