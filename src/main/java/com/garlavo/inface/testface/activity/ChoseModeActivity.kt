/*
 * Routes the user to other screens. Back closes this screen, the menu icon opens
 * VoiceSettingActivity, the AI start button opens SkinConditionActivity and the custom start
 * button opens CustomModeActivity. Each target is started with a plain Intent that carries no
 * extras, and this screen is not finished when it opens one.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.view.View

import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityChoseModeBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel

class ChoseModeActivity : BaseMvvmActivity<UserViewModel>() {
    private lateinit var binding: ActivityChoseModeBinding

    override fun setContentView() {
        binding = ActivityChoseModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        binding.ivBack.setOnClickListener(this)
        binding.ivMenu.setOnClickListener(this)
        binding.btnAistart.setOnClickListener(this)
        binding.btnCustomstart.setOnClickListener(this)

    }

    /**
     * All four views registered in init share this handler. It branches on view id, so each layout
     * id must match its case here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_menu -> {
                startActivity(Intent(this, VoiceSettingActivity::class.java))
            }
            R.id.btn_aistart -> {
                startActivity(Intent(this, SkinConditionActivity::class.java))
            }

            R.id.btn_customstart -> {
                startActivity(Intent(this, CustomModeActivity::class.java))
            }
        }
    }

}
