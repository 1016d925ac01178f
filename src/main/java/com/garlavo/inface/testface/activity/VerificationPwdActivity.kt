/*
 * A sign-in screen that takes a phone number and a password and sends them to
 * UserViewModel.toPassLogin. setContentView must run before init, because init reads the binding
 * it creates. Two text watchers keep the next button's clickable, selected and text-colour state
 * in step with both fields. The eye icon switches the password between masked and plain text. When
 * passLoginData emits, the returned user fields are saved through ShareUtil and the screen closes;
 * onResume and onPause report the page to Umeng analytics.
 */
package com.garlavo.inface.testface.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityVerificationPwdBinding
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

class VerificationPwdActivity : BaseMvvmActivity<UserViewModel>(),
    View.OnClickListener {

    /**手机号码*/
    private var phone = ""

    lateinit var binding: ActivityVerificationPwdBinding
    override fun setContentView() {
        binding = ActivityVerificationPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        // The phone extra is stored in the field even when it is empty; a missing extra becomes an
        // empty string. The field is only filled in when the value is non-empty.
        if(!TextUtils.isEmpty((intent.getStringExtra("phone") ?: "")
                .also { phone = it })){
            binding.etPhone.setText(phone)
        }

        binding.ivBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.imgPhoneClear.setOnClickListener(this)
        binding.imgEyePass.setOnClickListener(this)
        // The password starts masked, which matches the eye icon starting unselected.
        binding.etPass.transformationMethod = PasswordTransformationMethod.getInstance()
        val colorWhite = ContextCompat.getColor(this, R.color.white)
        val color666 = ContextCompat.getColor(this, R.color.color_666)
        // The clear icon shows whenever the phone field has text. The next button is enabled only
        // when the phone has at least 11 characters and the password has 6 to 16 characters. For
        // example, a 10-character phone with an 8-character password leaves it disabled.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    binding.imgPhoneClear.visibility = View.VISIBLE
                } else {
                    binding.imgPhoneClear.visibility = View.GONE
                }
                // Editing the phone field has to check the password length as well, because either
                // field can be the last one to meet the rule.
                if (s.toString().length >= 11 &&
                    binding.etPass.text.toString().length >= 6 &&
                    binding.etPass.text.toString().length <= 16){
                    binding.btnNext.isClickable = true
                    binding.btnNext.isSelected = true
                    binding.btnNext.setTextColor(colorWhite)

                }else{
                    binding.btnNext.isClickable = false
                    binding.btnNext.isSelected = false
                    binding.btnNext.setTextColor(color666)
                }
            }

            override fun afterTextChanged(p0: Editable?) {}

        })
        // This mirrors the phone watcher, so a change to either field runs the same test. The
        // bounds are inclusive: a 16-character password enables the button and a 17-character one
        // disables it.
        binding.etPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.etPhone.text.toString().length >= 11 &&
                    s.toString().length >= 6 &&
                    s.toString().length <= 16){
                    binding.btnNext.isClickable = true
                    binding.btnNext.isSelected = true
                    binding.btnNext.setTextColor(colorWhite)
                }else{
                    binding.btnNext.isClickable = false
                    binding.btnNext.isSelected = false
                    binding.btnNext.setTextColor(color666)
                }
            }

            override fun afterTextChanged(p0: Editable?) {}

        })

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.btn_next -> {
                // Only empty input is caught here; the length rules are kept by the button state
                // that the watchers set.
                if (TextUtils.isEmpty(binding.etPhone.text.toString())) {
                    toast("请输入手机号")
                    return
                }
                if (TextUtils.isEmpty(binding.etPass.text.toString())) {
                    toast("请输入密码")
                    return
                }
                // Both values are trimmed before sending, so surrounding spaces never reach the
                // login request.
                mViewModel.toPassLogin(this, binding.etPhone.text.toString().trim(),binding.etPass.text.toString().trim())
                // The screen closes only when passLoginData emits, after the user fields are saved
                // under the keys below.
                mViewModel.passLoginData.observe(this, Observer {
                    ShareUtil.putString("app_token", it.app_token,this)
                    ShareUtil.putString("img", it.img, this)
                    ShareUtil.putString("nick_name", it.nick_name,this)
                    ShareUtil.putString("phone", it.phone,this)
                    ShareUtil.putString("sex", it.sex, this)
                    finish()

                })
            }
            // A selected eye icon means the password is shown as plain text; each tap flips the
            // icon and the transformation together.
            R.id.img_eye_pass -> {
                if(binding.imgEyePass.isSelected){
                    binding.imgEyePass.isSelected = false
                    binding.etPass.transformationMethod = PasswordTransformationMethod.getInstance()
                    // The caret is placed at the end of the text after the transformation is
                    // swapped, so typing continues from the end.
                    binding.etPass.setSelection(binding.etPass.text.toString().length)
                }else{
                    binding.imgEyePass.isSelected = true
                    binding.etPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.etPass.setSelection(binding.etPass.text.toString().length)
                }

            }
        }
    }

    /**
     * The page name matches the one in onPause, so each visit is reported as one start and end
     * pair.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("验证密码")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("验证密码")
        MobclickAgent.onPause(this)
    }
}
