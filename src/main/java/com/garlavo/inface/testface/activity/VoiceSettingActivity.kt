/*
 * A voice setting screen with a back button and a switch row. setContentView inflates the binding
 * that init uses to register this activity as the click handler for both views, and onClick sends
 * each tap by view id.
 */
package com.garlavo.inface.testface.activity

import android.view.View

import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityVoiceSettingBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel

class VoiceSettingActivity : BaseMvvmActivity<UserViewModel>(), View.OnClickListener {
    private lateinit var binding: ActivityVoiceSettingBinding
    override fun setContentView() {
        binding = ActivityVoiceSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        binding.ivBack.setOnClickListener(this)
        binding.llSwitch.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_back -> finish()
            // Tapping anywhere on the row flips the checkbox; no other code here reads its state.
            R.id.ll_switch -> binding.cbSwitch.isChecked = !binding.cbSwitch.isChecked
        }
    }

}
