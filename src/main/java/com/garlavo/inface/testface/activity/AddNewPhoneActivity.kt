/*
 * Binds a new phone number: the user enters a number, requests an SMS code and submits both to the
 * view model's reSetPhone. Two text watchers keep the next button's clickable, selected and
 * text-colour state in step with the inputs. onClick repeats the empty-field checks before sending
 * anything. A true value on reSetPhoneData shows a success toast and closes the screen.
 */
package com.garlavo.inface.testface.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityAddNewPhoneBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

class AddNewPhoneActivity : BaseMvvmActivity<UserViewModel>() {
    lateinit var binding: ActivityAddNewPhoneBinding

    override fun setContentView() {
        binding = ActivityAddNewPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        binding.ivBack.setOnClickListener(this)
        binding.imgPhoneClear.setOnClickListener(this)
        binding.tvSendSmsCode.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)

        // Resolved once here and captured by both watchers.
        val white = ContextCompat.getColor(this, R.color.white)
        val color666 = ContextCompat.getColor(this, R.color.color_666)
        //动态侦听手机号和验证码，控制下一步按钮的状态
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //顺便控制清空按钮的显示问题
                if (s.toString().length > 0) {
                    binding.imgPhoneClear.visibility = View.VISIBLE
                } else {
                    binding.imgPhoneClear.visibility = View.GONE
                }
                // The button is enabled only when the phone has at least 11 characters and the
                // code is not empty; for example, 11 digits with an empty code keeps it disabled.
                // Each watcher fires only for its own field, so each must also check the other
                // field.
                if (s.toString().length >= 11 && binding.etSmsCode.text.length > 0) {
                    binding.btnNext.isClickable = true
                    binding.btnNext.isSelected = true
                    binding.btnNext.setTextColor(white)
                } else {
                    binding.btnNext.isClickable = false
                    binding.btnNext.isSelected = false
                    binding.btnNext.setTextColor(color666)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.etSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The same rule as the phone watcher, checked from the code field's side.
                if (s.toString().length > 0 && binding.etPhone.text.length >= 11) {
                    binding.btnNext.isClickable = true
                    binding.btnNext.isSelected = true
                    binding.btnNext.setTextColor(white)
                } else {
                    binding.btnNext.isClickable = false
                    binding.btnNext.isSelected = false
                    binding.btnNext.setTextColor(color666)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.iv_back -> finish()
            R.id.img_phone_clear -> binding.etPhone.text.clear() //清空手机号
            R.id.tv_send_smsCode -> {
                // Only emptiness is checked here, so a number shorter than 11 characters can still
                // request a code.
                if (TextUtils.isEmpty(binding.etPhone.text)) {
                    toast("请输入手机号")
                } else {
                    binding.tvSendSmsCode.start(binding.tvSendSmsCode, 60)
                    mViewModel.getUserSmsCode(binding.etPhone.text.toString())
                }
            }
            R.id.btn_next -> {
                if (TextUtils.isEmpty(binding.etPhone.text)) {
                    toast("请输入手机号")
                } else if (TextUtils.isEmpty(binding.etSmsCode.text)) {
                    toast("请输入验证码")
                } else {
                    // The values are trimmed here, while the enable rule measures the untrimmed
                    // length.
                    mViewModel.reSetPhone(this, binding.etPhone.text.toString().trim(), binding.etSmsCode.text.toString().trim())

                    // Removing earlier observers keeps repeated taps from stacking callbacks, so
                    // one success toasts and finishes the screen once.
                    mViewModel.reSetPhoneData.removeObservers(this)
                    mViewModel.reSetPhoneData.observe(this, Observer { b ->
                        if (b) {
                            toast("更换成功")
                            finish()
                        }
                    })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("添加新手机号")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("添加新手机号")
        MobclickAgent.onPause(this)
    }
}
