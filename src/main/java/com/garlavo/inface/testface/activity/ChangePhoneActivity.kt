/*
 * First step of changing the phone number. The current number arrives as the intent extra "phone"
 * and is shown masked. The user can request an SMS code for that number. Next does a temporary
 * login with the trimmed code, stores the returned temporary token, opens AddNewPhoneActivity and
 * closes this screen.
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
import com.garlavo.inface.testface.databinding.ActivityChangePhoneBinding
import com.garlavo.inface.testface.util.PhoneNumUtils
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

class ChangePhoneActivity : BaseMvvmActivity<UserViewModel>() {
    lateinit var binding: ActivityChangePhoneBinding
    lateinit var phone: String

    override fun setContentView() {
        binding = ActivityChangePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        // If the extra is missing, toString turns null into the text "null". phone is then never
        // null, but it is four characters long and fails the 11-character check below.
        phone = intent.getStringExtra("phone").toString()
        binding.tvPhoneShow.text = PhoneNumUtils.hidePhoneNo(phone)
        binding.btnNext.setOnClickListener(this)
        binding.tvSendSmsCode.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)

        val white = ContextCompat.getColor(this, R.color.white)
        val color666 = ContextCompat.getColor(this, R.color.color_666)

        binding.etSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For an 11-digit phone, typing "1" makes Next clickable, selected and white.
                // Clearing the field turns it back to unclickable, unselected and grey.
                if (s.toString().isNotEmpty() && phone.length >= 11) {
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
        super.onClick(v)
        when (v.id) {
            R.id.btn_next -> {
                // The emptiness check looks at the trimmed text, the code that is sent.
                if (TextUtils.isEmpty(binding.etSmsCode.text.toString().trim())) {
                    toast("请输入验证码")
                    return
                } else {
                    mViewModel.toTemporaryLogin(this, phone, binding.etSmsCode.text.toString().trim())
                    // Observers left from an earlier tap are removed first, so one login result
                    // saves the token and starts the next screen once, not once per tap.
                    mViewModel.temporaryLoginData.removeObservers(this)
                    mViewModel.temporaryLoginData.observe(this) {
                        // The token is stored under token_temporary before the next screen starts
                        // and this one finishes.
                        ShareUtil.putString("token_temporary", it.app_token_temporary, this)
                        startActivity(Intent(this, AddNewPhoneActivity::class.java))
                        finish()
                    }
                }

            }
            R.id.tv_send_smsCode -> {
                // The countdown on the send view starts before the request is made. The request
                // uses the unmasked number held in phone.
                binding.tvSendSmsCode.start(binding.tvSendSmsCode, 60)
                mViewModel.getUserSmsCode(phone)
            }
            R.id.iv_back -> {
                finish()
            }
        }
    }

    /**
     * The page name passed to onPageStart matches the one passed to onPageEnd in onPause.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("更换手机号")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("更换手机号")
        MobclickAgent.onPause(this)
    }
}
