/*
 * Signs a user in with a phone number and an SMS code, tied to the bind_id passed in by the
 * launching intent. Taps on the send-code, next, back and clear views all go to onClick. Send-code
 * asks UserViewModel for a code, and next calls toLoginOthers and then listens on othersLoginData.
 * When that data arrives, the token and profile fields are saved through ShareUtil and
 * RetrofitUtil.token, MainHeadActivity is started and this screen closes.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityLoginPhoneBinding
import com.garlavo.inface.testface.http.RetrofitUtil
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

/**
 * 手机号登录界面
 */
class LoginPhoneActivity : BaseMvvmActivity<UserViewModel>() {

    lateinit var binding: ActivityLoginPhoneBinding

    /**
     * Read once in init and passed unchanged to every toLoginOthers call.
     */
    lateinit var bindId: String

    override fun setContentView() {
        binding = ActivityLoginPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        binding.tvSendSmsCode.setOnClickListener(this)
        // If the extra is missing, toString on the null result gives the text "null", so bindId is
        // always set after init.
        bindId = intent.getStringExtra("bind_id").toString()
        binding.ivBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.imgPhoneClear.setOnClickListener(this)
        binding.etPhone.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text, even only spaces, shows the clear icon; deleting the last
                // character hides it again.
                if(s.toString().length>0){
                    binding.imgPhoneClear.visibility = View.VISIBLE
                }else{
                    binding.imgPhoneClear.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.tv_send_smsCode->{
                if(TextUtils.isEmpty(binding.etPhone.text.toString().trim())){
                    toast("请输入手机号")
                    return
                }
                // The 60 is handed to the view's own start method, and the code request below goes
                // out right after without waiting on it.
                binding.tvSendSmsCode.start(binding.tvSendSmsCode, 60)
                // The empty check above trims, but the raw text is sent here, so leading or
                // trailing spaces reach getUserSmsCode.
                mViewModel.getUserSmsCode(binding.etPhone.text.toString())
            }
            R.id.iv_back->{
                finish()
            }
            R.id.btn_next->{
                if(TextUtils.isEmpty(binding.etPhone.text.toString().trim())){
                    toast("请输入手机号")
                    return
                }
                if(TextUtils.isEmpty(binding.etSmsCode.text.toString().trim())){
                    toast("请输入验证码")
                    return
                }
                // Phone and code are trimmed here, and the login result comes back through
                // othersLoginData below, whose observer replaces the last tap's.
                mViewModel.toLoginOthers(bindId,binding.etPhone.text.toString().trim(),binding.etSmsCode.text.toString().trim())
                mViewModel.othersLoginData.removeObservers(this)
                mViewModel.othersLoginData.observe(this){
                    // Token and profile are stored before MainHeadActivity starts, because its
                    // init reads app_token from ShareUtil to decide whether the course and mine
                    // tabs open.
                    RetrofitUtil.token.value = it.app_token
                    ShareUtil.putString("app_token", it.app_token,this)
                    ShareUtil.putString("img", it.img,this)
                    ShareUtil.putString("nick_name", it.nick_name,this)
                    ShareUtil.putString("phone", it.phone,this)
                    startActivity(
                        Intent(
                            this,
                            MainHeadActivity::class.java
                        )
                    )
                    // Closing this screen keeps it off the back stack, so Back from the main
                    // screen does not return to the login form.
                    finish()
                }
            }
            R.id.img_phone_clear->{
                // Clearing the text fires onTextChanged with an empty string, which hides this
                // clear icon.
                binding.etPhone.text.clear()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //页面开始
        MobclickAgent.onPageStart("绑定手机号页面");
        //可以统计Activity的生命周期
        //统计时长
        MobclickAgent.onResume(this);
    }

    override fun onPause() {
        // onPageEnd uses the same page label as onPageStart in onResume, so each visit is counted
        // as one page session.
        super.onPause()
        //结束统计
        MobclickAgent.onPageEnd("绑定手机号页面");
        MobclickAgent.onPause(this);
    }
}
