/*
 * Lets a user prove a phone number with an SMS code, then moves on to SetNewPwdActivity to choose
 * a new password. init reads the "phone" and "from" extras, locks the phone field when from is
 * "account", and adds two TextWatchers that turn the next button on only while the phone has at
 * least 11 characters and the code is not empty. Clicks go through onClick. Sending a code calls
 * start with 60 on the send button and asks UserViewModel for a code. Next calls toTemporaryLogin,
 * then waits on temporaryLoginData for the temporary token.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityResetPwdBinding
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

class ResetPwdActivity : BaseMvvmActivity<UserViewModel>() {

    lateinit var binding: ActivityResetPwdBinding
    private var phone = ""
    /**
     * Decides below whether the phone field can be edited, and is passed on unchanged to
     * SetNewPwdActivity.
     */
    private var from = ""

    override fun setContentView() {
        binding = ActivityResetPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        phone = intent.getStringExtra("phone").toString()
        from = intent.getStringExtra("from").toString()

        // Coming from the account screen, the phone is fixed, so editing and the clear button are
        // both taken away. Other values leave the field editable and do not change the clear
        // button.
        if (from == "account") {
            binding.etPhone.isEnabled = false
            binding.imgPhoneClear.visibility = View.GONE

        } else {
            binding.etPhone.isEnabled = true
        }
        if (!TextUtils.isEmpty(phone)) {
            binding.etPhone.setText(phone)
        }
        binding.ivBack.setOnClickListener(this)
        binding.imgPhoneClear.setOnClickListener(this)
        binding.tvSendSmsCode.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)

        // Resolved once and shared by both watchers for the enabled and disabled text colors.
        val white = ContextCompat.getColor(this, R.color.white)
        val color666 = ContextCompat.getColor(this, R.color.color_666)
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each watcher checks its own new text against the other field's current text, so
                // the button is right whichever field changed last. With 11 phone characters and a
                // code of "1" the button is on. Deleting one phone character leaves 10, so it
                // turns off and goes grey. Only length is checked, not digits.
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
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirrors the phone watcher: a non-empty code turns the button on only if the
                // phone already has 11 or more characters.
                if (s.toString().isNotEmpty() && binding.etPhone.text.length >= 11) {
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
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_send_smsCode -> {
                // Only emptiness is checked here, so any non-empty phone text is sent for a code.
                if (TextUtils.isEmpty(binding.etPhone.text)) {
                    toast("请输入手机号")
                    return
                }
                // The button's start call runs before the request, so it fires even if the request
                // then fails.
                binding.tvSendSmsCode.start(binding.tvSendSmsCode, 60)
                mViewModel.getUserSmsCode(binding.etPhone.text.toString())

            }
            R.id.img_phone_clear -> {
                binding.etPhone.text.clear()
            }
            R.id.btn_next -> {
                // Both fields are checked again because the click listener stays attached even
                // while the button shows as off.
                if (TextUtils.isEmpty(binding.etPhone.text)) {
                    toast("请输入手机号")
                    return
                }
                if (TextUtils.isEmpty(binding.etSmsCode.text)) {
                    toast("请输入验证码")
                    return
                }
                // Trimmed values are sent, so stray spaces do not change the phone or code.
                mViewModel.toTemporaryLogin(
                    this,
                    binding.etPhone.text.toString().trim(),
                    binding.etSmsCode.text.toString().trim()
                )
                // The temporary token is stored before SetNewPwdActivity opens, so that screen can
                // use it. The original from value is passed on so the next screen knows the entry
                // path. Each tap replaces the observer of the last one.
                mViewModel.temporaryLoginData.removeObservers(this)
                // Stores the returned app_token_temporary under "token_temporary", opens the next
                // screen with the trimmed phone and type 1, then finishes so Back does not return
                // here.
                mViewModel.temporaryLoginData.observe(this) {
                    ShareUtil.putString(
                        "token_temporary",
                        it.app_token_temporary,
                        this
                    )

                    startActivity(
                        Intent(
                            this,
                            SetNewPwdActivity::class.java
                        ).putExtra("phone", binding.etPhone.text.toString().trim())
                            .putExtra("type", 1)
                            .putExtra("from", from)
                    )
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // mobclick统计
        MobclickAgent.onPageStart("重置密码")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        //mobclick统计
        MobclickAgent.onPageEnd("重置密码")
        MobclickAgent.onPause(this)
    }
}
