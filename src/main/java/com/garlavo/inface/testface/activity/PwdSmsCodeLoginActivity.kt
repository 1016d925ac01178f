/*
 * Runs a phone login screen whose second field serves as either an SMS code or a password,
 * depending on a mode toggle. init registers this activity as the click listener for seven views
 * and adds two text watchers that keep the next button's state in step with both fields. onClick
 * routes each tap by view id. The mode flag set by the toggle later decides which UserViewModel
 * login call runs and which prompt appears. Login results return through three LiveData streams
 * that are observed again on each tap, and onResume/onPause report page time to MobclickAgent.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityPwdSmsCodeLoginBinding
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.util.log
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

/**
 * 验证码密码登录页
 */
class PwdSmsCodeLoginActivity : BaseMvvmActivity<UserViewModel>() {
    /**
     * Assigned in setContentView and read throughout init and onClick, so setContentView has to
     * run before either of them or this lateinit access throws.
     */
    lateinit var binding: ActivityPwdSmsCodeLoginBinding
    /**
     * False means SMS-code mode and true means password mode. Only the verify_code branch changes
     * it, and btn_next reads it to pick both the empty-field prompt and the login call.
     */
    var switchPassType = false

    /**
     * Inflates the view binding and makes its root the content view, which gives every later
     * method its views.
     */
    override fun setContentView() {
        binding = ActivityPwdSmsCodeLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The same activity instance handles every click, so each listener registered here ends up in
     * onClick.
     */
    override fun init() {
        binding.let {
            it.ivBack.setOnClickListener(this)
            it.imgPhoneClear.setOnClickListener(this)
            it.eye.setOnClickListener(this)
            it.verifyCode.setOnClickListener(this)
            it.tvSendSmsCode.setOnClickListener(this)
            it.forgetPwd.setOnClickListener(this)
            it.btnNext.setOnClickListener(this)

        }
        // Resolved once and captured by both watchers below, which switch the next button between
        // these two text colours.
        val colorWhite = ContextCompat.getColor(this, R.color.white)
        val color666 = ContextCompat.getColor(this, R.color.color_666)

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // s is the phone text after the edit. The button state is computed here as well as in
            // the code watcher because a change to either field can flip it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    binding.imgPhoneClear.visibility = View.VISIBLE
                } else {
                    binding.imgPhoneClear.visibility = View.GONE
                }
                // Enables the button only when the phone text has at least 11 characters and the
                // code or password field is not empty. For example, "13800000000" with "1" enables
                // it, and deleting one phone digit (10 characters) disables it again. Any length
                // from 11 up passes.
                if (s.toString().length >= 11 && binding.etSmsCode.text.length > 0) {
                    binding.btnNext.isClickable = true
                    binding.btnNext.isSelected = true
                    binding.btnNext.setTextColor(colorWhite)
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
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirrors the phone watcher's rule from the other side, reading the phone length
                // from etPhone because s here is the code field's text.
                if (s.toString().isNotEmpty() && binding.etPhone.text.length >= 11) {
                    binding.btnNext.isClickable = true
                    binding.btnNext.isSelected = true
                    binding.btnNext.setTextColor(colorWhite)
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

    /**
     * Dispatches on the clicked view's id. These ids must match the views registered in init and
     * the layout.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            // Clearing the field fires the phone watcher, which then hides this clear icon and
            // disables the next button.
            R.id.img_phone_clear -> binding.etPhone.text.clear()
            R.id.eye -> {
                // The eye's selected state records whether the password is shown: selected means
                // plain text, unselected means masked. Only etSmsCode's masking changes here.
                if (binding.eye.isSelected) {
                    binding.eye.isSelected = false
                    binding.etSmsCode.transformationMethod = PasswordTransformationMethod.getInstance()
                    // Both cursors are moved to the end of their text after the display change, so
                    // typing continues from the end.
                    binding.etPhone.setSelection(binding.etPhone.text.toString().length)
                    binding.etSmsCode.setSelection(binding.etSmsCode.text.toString().length)
                } else {
                    binding.eye.isSelected = true
                    binding.etSmsCode.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.etPhone.setSelection(binding.etPhone.text.toString().length)
                    binding.etSmsCode.setSelection(binding.etSmsCode.text.toString().length)
                }
            }
            R.id.tv_send_smsCode -> {
                if (TextUtils.isEmpty(binding.etPhone.text)) {
                    toast("请输入手机号")
                } else {
                    // The only check is that the phone text is non-empty, not its length. The
                    // countdown is started with 60 before the code is requested, and the phone
                    // text is sent untrimmed, unlike at login.
                    binding.tvSendSmsCode.start(binding.tvSendSmsCode, 60)
                    mViewModel.getUserSmsCode(binding.etPhone.text.toString())
                }
            }
            //密码登录与验证码登录切换
            R.id.verify_code -> {
                // The label text itself holds the mode. When it reads "密码登录" the page is in code
                // mode and switches to password mode; any other text sends it to code mode.
                // Changing these label strings without changing this comparison breaks the toggle.
                if (binding.verifyCode.text == "密码登录") {
                    binding.verifyCode.text = "验证码登录"
                    binding.forgetPwd.visibility = View.VISIBLE
                    binding.tvSendSmsCode.visibility = View.GONE
                    binding.eye.visibility = View.VISIBLE
                    binding.smsTxt.text = "密码"
                    binding.etSmsCode.hint = "请输入密码"
                    // Password mode takes free text limited to 16 characters. Assigning filters
                    // replaces the whole filter array instead of adding to it.
                    binding.etSmsCode.inputType = InputType.TYPE_CLASS_TEXT
                    binding.etSmsCode.maxEms = 16
                    binding.etSmsCode.filters = arrayOf(InputFilter.LengthFilter(16))
                    binding.etPhone.setSelection(binding.etPhone.text.toString().length)
                    binding.etSmsCode.setSelection(binding.etSmsCode.text.toString().length)
                    switchPassType = true
                    // The mask is set after the input type so that the masking chosen here is what
                    // stays in effect.
                    binding.etSmsCode.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    binding.verifyCode.text = "密码登录"
                    binding.forgetPwd.visibility = View.GONE
                    binding.tvSendSmsCode.visibility = View.VISIBLE
                    binding.eye.visibility = View.GONE
                    binding.smsTxt.text = "验证码"
                    switchPassType = false
                    binding.etSmsCode.hint = "请输入验证码"
                    // Code mode takes digits only, at most 6, and shows them unmasked.
                    binding.etSmsCode.inputType = InputType.TYPE_CLASS_NUMBER
                    binding.etSmsCode.maxEms = 6
                    binding.etSmsCode.filters = arrayOf(InputFilter.LengthFilter(6))
                    binding.etPhone.setSelection(binding.etPhone.text.toString().length)
                    binding.etSmsCode.setSelection(binding.etSmsCode.text.toString().length)
                    binding.etSmsCode.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
            }
            //忘记密码
            R.id.forget_pwd -> startActivity(Intent(this, ResetPwdActivity::class.java)
                .putExtra("phone", "").putExtra("from", "login"))
            //手机号登录
            R.id.btn_next -> {
                // Checks the phone first, then the second field. The prompt for an empty second
                // field follows switchPassType.
                if (TextUtils.isEmpty(binding.etPhone.text.toString())) {
                    toast("请输入手机号")
                } else if (TextUtils.isEmpty(binding.etSmsCode.text.toString())) {
                    if (switchPassType) {
                        toast("请输入密码")
                    } else {
                        toast("请输入验证码")
                    }
                } else {
                    // Both values are trimmed only here, after the emptiness checks above ran on
                    // the untrimmed text.
                    if (switchPassType) {
                        mViewModel.toPassLogin(this, binding.etPhone.text.toString().trim(), binding.etSmsCode.text.toString().trim())
                    } else {
                        mViewModel.getUserLogin(this, binding.etPhone.text.toString().trim(), binding.etSmsCode.text.toString().trim())
                    }
                    // Successful login handlers. Each stores the returned token and profile fields
                    // through ShareUtil and logs a login_successful event before leaving this
                    // page. Each tap replaces the observers of the last one.
                    mViewModel.passLoginData.removeObservers(this)
                    mViewModel.passLoginData.observe(this) {
                        ShareUtil.putString("app_token", it.app_token, this)
                        ShareUtil.putString("img", it.img, this)
                        ShareUtil.putString("nick_name", it.nick_name, this)
                        ShareUtil.putString("phone", it.phone, this)
                        ShareUtil.putString("sex", it.sex, this)
                        MobclickAgent.onEvent(
                            this,
                            "login_successful",
                            mapOf("login_type" to "手机号")
                        )
                        val intent = Intent(this, MainHeadActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK makes the main screen the root of a
                        // fresh task, so back cannot return to this login page; finish() also
                        // closes it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }

                    mViewModel.loginData.removeObservers(this)
                    // Unlike the password handler, this one also stores app_token_visitor and
                    // branches on is_register.
                    mViewModel.loginData.observe(this) {
                        ShareUtil.putString("token_visitor", it.app_token_visitor, this)
                        ShareUtil.putString("app_token", it.app_token, this)
                        ShareUtil.putString("img", it.img, this)
                        ShareUtil.putString("nick_name", it.nick_name, this)
                        ShareUtil.putString("phone", it.phone, this)
                        ShareUtil.putString("sex", it.sex, this)
                        MobclickAgent.onEvent(
                            this,
                            "login_successful",
                            mapOf("login_type" to "手机号")
                        )
                        // Registered users go to the main screen as a new task. Other users are
                        // sent to CompleteInfoActivity while this page stays open underneath.
                        if (it != null && it.is_register) {
                            val intent = Intent(this, MainHeadActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()
                        } else {
                            ShareUtil.getString("token_visitor", this)
                            startActivity(Intent(this, CompleteInfoActivity::class.java))
                        }
                    }
                    mViewModel.netErrorLiveData.removeObservers(this)
                    // Failed logins are only logged and reported. This observer shows the user
                    // nothing.
                    mViewModel.netErrorLiveData.observe(this) { errMsg ->
                        log("errMsg==========$errMsg")
                        // A null or empty message is replaced with "出错了", so failure_reason is
                        // never blank. For example, "" becomes "出错了".
                        val net = if (TextUtils.isEmpty(errMsg)) {
                            "出错了"
                        } else {
                            errMsg
                        }
                        // Two separate login_failed events are sent, one carrying the login type
                        // and one carrying the failure reason.
                        MobclickAgent.onEvent(
                            this,
                            "login_failed",
                            mapOf("login_type" to "手机号")
                        )
                        MobclickAgent.onEvent(
                            this,
                            "login_failed",
                            mapOf("failure_reason" to net)
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the same page name in both modes. This start must stay paired with the onPageEnd
        // in onPause.
        MobclickAgent.onPageStart("验证码登录页")
        MobclickAgent.onResume(this) //统计时长
    }

    override fun onPause() {
        super.onPause()
        // Ends the page started in onResume, so time spent on the page is counted only while it is
        // in the foreground.
        MobclickAgent.onPageEnd("验证码登录页")
        MobclickAgent.onPause(this)
    }
}
