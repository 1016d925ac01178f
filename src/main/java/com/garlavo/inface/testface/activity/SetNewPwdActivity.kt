/*
 * Lets the user enter and confirm a new password, then submits it through UserViewModel as either
 * a reset or a first-time set, depending on the launch extra "type". Two text watchers strip
 * spaces as they are typed. They enable the next button only while both fields hold 6 to 16
 * characters. The button handler re-validates both fields, checks that they match, calls the view
 * model and observes its LiveData result; on success it clears the back stack and opens
 * MainHeadActivity. Eye icons switch each field between plain and masked display, and resume and
 * pause report the page to MobclickAgent.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivitySetNewPwdBinding
import com.garlavo.inface.testface.util.PhoneNumUtils
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

class SetNewPwdActivity : BaseMvvmActivity<UserViewModel>() {
    /**
     * Read from the "type" extra in init: 1 sends the submission to reSetPass, and any other
     * value, including the default 0 when the extra is absent, sends it to setPass.
     */
    private var type = 0
    private var phone = ""

    private var from = ""

    /**
     * Assigned in setContentView and read by init and onClick, so it must be inflated before
     * either runs or the lateinit access throws.
     */
    lateinit var binding: ActivitySetNewPwdBinding
    override fun setContentView() {
        binding = ActivitySetNewPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        phone = intent.getStringExtra("phone").toString()
        from = intent.getStringExtra("from").toString()
        type = intent.getIntExtra("type", 0)
        binding.ivBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.imgEyeNew.setOnClickListener(this)
        binding.imgEyeConfirm.setOnClickListener(this)

        // Both fields start masked, which matches the unselected state of the two eye icons.
        binding.etNewPass.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.etConfirmPass.transformationMethod = PasswordTransformationMethod.getInstance()

        // Both colours are resolved once and captured by the two watchers, so each keystroke only
        // swaps the text colour.
        val clickColor = ContextCompat.getColor(this, R.color.white)
        val unClickColor = ContextCompat.getColor(this, R.color.color_666)
        binding.etNewPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Spaces are removed by splitting on them and joining the pieces. For example,
                // typing a space after "ab" gives "ab " with start 2, which becomes "ab" with the
                // cursor back at 2. The setText call fires this watcher again with the cleaned
                // text, and that nested pass runs the length check below on the space-free value.
                if (s.toString().contains(" ")) {
                    val str = s.toString().split(" ")
                    val sb = StringBuffer()
                    for (i in str.indices) {
                        sb.append(str[i])
                    }
                    binding.etNewPass.setText(sb.toString())
                    binding.etNewPass.setSelection(start)
                }
                // The button is enabled only when both fields hold 6 to 16 characters. The other
                // field is read directly, so whichever field changes last decides the state.
                // Selected drives the button's look, and clickable decides whether it responds to
                // taps.
                if (s.toString().length in 6..16 && binding.etConfirmPass.text.toString().length in 6..16
                ) {
                    binding.btnNext.isClickable = true
                    binding.btnNext.isSelected = true
                    binding.btnNext.setTextColor(clickColor)
                } else {
                    binding.btnNext.isClickable = false
                    binding.btnNext.isSelected = false
                    binding.btnNext.setTextColor(unClickColor)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Mirrors the watcher on etNewPass with the two fields swapped, so an edit in either field
        // re-checks both lengths.
        binding.etConfirmPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().contains(" ")) {
                    val str = s.toString().split(" ")
                    val sb = StringBuffer()
                    for (i in str.indices) {
                        sb.append(str[i])
                    }
                    binding.etConfirmPass.setText(sb.toString())
                    binding.etConfirmPass.setSelection(start)
                }
                if (s.toString().length in 6..16 && binding.etNewPass.text.toString().length in 6..16) {
                    binding.btnNext.isClickable = true
                    binding.btnNext.isSelected = true
                    binding.btnNext.setTextColor(clickColor)
                } else {
                    binding.btnNext.isClickable = false
                    binding.btnNext.isSelected = false
                    binding.btnNext.setTextColor(unClickColor)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_next -> {
                // The watchers already gate the length; this call applies PhoneNumUtils' full rule
                // to each trimmed field and stops at the first failure with a toast.
                if (!PhoneNumUtils.validatePhonePass(binding.etNewPass.text.toString().trim())) {
                    toast("请输入6-16位密码，包含数字/字母/符号至少2种")
                    return
                }
                if (!PhoneNumUtils.validatePhonePass(binding.etConfirmPass.text.toString().trim())) {
                    toast("请输入6-16位密码，包含数字/字母/符号至少2种")
                    return
                }
                // TextUtils.equals compares content, so two separately built strings with the same
                // characters count as equal.
                if (!TextUtils.equals(
                        binding.etNewPass.text.toString().trim(),
                        binding.etConfirmPass.text.toString().trim()
                    )
                ) {
                    toast("两次输入的密码不相同")
                    return
                }
                if (type == 1) {
                    mViewModel.reSetPass(this, binding.etNewPass.text.toString().trim())
                    // Dropping earlier observers before observing stops repeated taps from
                    // stacking handlers on the same LiveData, so one result triggers one
                    // navigation.
                    mViewModel.reSetPassData.removeObservers(this)
                    mViewModel.reSetPassData.observe(this, {
                        // A false result is ignored, which leaves the user on this screen.
                        if (it) {
                            toast("重置密码成功")
                            // The reset path clears both stored tokens before navigating, while
                            // the set path below leaves them in place.
                            ShareUtil.putString("token_visitor", "")
                            ShareUtil.putString("app_token", "")
                            // CLEAR_TASK together with NEW_TASK discards every activity in the
                            // task, so back from MainHeadActivity cannot return to this flow;
                            // tokenMsg true is passed on to it.
                            startActivity(
                                Intent(
                                    this,
                                    MainHeadActivity::class.java
                                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("tokenMsg",true)
                            )
                        }
                    })
                } else {
                    mViewModel.setPass(this, binding.etNewPass.text.toString().trim())
                    mViewModel.setPassData.removeObservers(this)
                    mViewModel.setPassData.observe(this, {
                        if (it) {
                            toast("设置密码成功")
                            startActivity(
                                Intent(
                                    this,
                                    MainHeadActivity::class.java
                                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("tokenMsg",true)
                            )
                        }
                    })
                }
            }
            R.id.img_eye_confirm -> {
                // The icon's selected state records whether the field is shown in plain text:
                // HideReturnsTransformationMethod shows it and PasswordTransformationMethod masks
                // it.
                if (binding.imgEyeConfirm.isSelected) {
                    binding.imgEyeConfirm.isSelected = false
                    binding.etConfirmPass.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    // Swapping the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    binding.etConfirmPass.setSelection(binding.etConfirmPass.text.toString().length)
                } else {
                    binding.imgEyeConfirm.isSelected = true
                    binding.etConfirmPass.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    binding.etConfirmPass.setSelection(binding.etConfirmPass.text.toString().length)
                }
            }
            // Same toggle as the confirm field, applied to the new-password field and its own
            // icon.
            R.id.img_eye_new -> {
                if (binding.imgEyeNew.isSelected) {
                    binding.imgEyeNew.isSelected = false
                    binding.etNewPass.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    binding.etNewPass.setSelection(binding.etNewPass.text.toString().length)
                } else {
                    binding.imgEyeNew.isSelected = true
                    binding.etNewPass.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    binding.etNewPass.setSelection(binding.etNewPass.text.toString().length)
                }
            }
            R.id.iv_back -> {
                finish()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // The page name given to onPageStart must match the one in onPageEnd in onPause so that
        // MobclickAgent can pair the two.
        MobclickAgent.onPageStart("设置新密码")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("设置新密码")
        MobclickAgent.onPause(this)
    }
}
