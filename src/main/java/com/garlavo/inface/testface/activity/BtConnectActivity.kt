/*
 * Connection screen whose back button closes it. The binding is created in setContentView and read
 * in init, so setContentView must run first.
 */
package com.garlavo.inface.testface.activity

import android.view.View

import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityBtConnectBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel

class BtConnectActivity : BaseMvvmActivity<UserViewModel>() {
    private lateinit var binding: ActivityBtConnectBinding

    override fun setContentView() {
        binding = ActivityBtConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        binding.ivBack.setOnClickListener(this)
        binding.btnStarted.setOnClickListener(this)
    }

    /**
     * Only iv_back is matched here, and it closes the screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }


}
