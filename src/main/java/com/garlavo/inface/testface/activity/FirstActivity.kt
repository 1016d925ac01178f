/*
 * Runs the login entry screen, offering phone login or WeChat and QQ authorization through Umeng's
 * UMShareAPI. Each login path is allowed only while the agreement toggle is selected. The activity
 * is its own UMAuthListener: onStart shows a progress dialog, and onComplete, onError and onCancel
 * close it. onComplete logs the login, sends the returned tokens to UserViewModel.toThirdLogin and
 * observes resultWeiXinData to store the app token and route the user. onActivityResult,
 * onSaveInstanceState and onDestroy pass through to UMShareAPI so the SDK sees the same lifecycle
 * as this screen.
 */
package com.garlavo.inface.testface.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityFirstBinding
import com.garlavo.inface.testface.http.RetrofitUtil
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.utils.SocializeUtils

class FirstActivity : BaseMvvmActivity<UserViewModel>(), UMAuthListener {
    /**
     * init reads this to attach listeners, so setContentView must have assigned it before init
     * runs.
     */
    lateinit var binding:ActivityFirstBinding
    /**
     * Created in init and shown or closed only through SocializeUtils in the auth callbacks.
     */
    private lateinit var dialog: ProgressDialog
    override fun init() {

        val config = UMShareConfig()
        // The config is applied to UMShareAPI before any authorization starts in onClick.
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(this).setShareConfig(config)
        binding.llPhone.setOnClickListener(this)
        binding.llWeixin.setOnClickListener(this)
        binding.llQq.setOnClickListener(this)
        dialog = ProgressDialog(this)
        binding.tvAgree.setOnClickListener(this)
        binding.userAgree.setOnClickListener(this)
        binding.userPrivate.setOnClickListener(this)
        binding.imgClose.setOnClickListener(this)
    }

    override fun setContentView() {
        binding = ActivityFirstBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_close -> {
                finish()
            }
            R.id.ll_phone -> {
                // The selected state of tvAgree works as the agreement checkbox; it is flipped in
                // the tv_agree branch and checked first by all three login paths.
                if (binding.tvAgree.isSelected) {
                    startActivity(Intent(this, PwdSmsCodeLoginActivity::class.java))
                }else{
                    toast("请先勾选用户协议")
                }
            }
            R.id.ll_weixin -> {
                if (binding.tvAgree.isSelected) {
                    // Authorization starts only when the app is installed, and this activity is
                    // passed as the listener that receives the result.
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, this)
                    } else {
                        toast("未安装微信")
                    }
                }else{
                    toast("请先勾选用户协议")
                }
            }
            R.id.ll_qq -> {
                if (binding.tvAgree.isSelected) {
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, this)
                    } else {
                        toast("未安装QQ")
                    }
                }else{
                    toast("请先勾选用户协议")
                }
            }
            R.id.tv_agree -> {
                binding.tvAgree.isSelected = !binding.tvAgree.isSelected
            }

            R.id.user_agree -> {
                // WebViewActivity receives the page address in "index" and the screen heading in
                // "title".
                startActivity(Intent(this,WebViewActivity::class.java).putExtra("index", "https://m.sample.example/protocol/user_protocol.html")
                                .putExtra("title","用户协议"))
            }
            R.id.user_private->{
                startActivity(Intent(this,WebViewActivity::class.java).putExtra("index", "https://m.sample.example/protocol/privacy.html")
                                .putExtra("title","隐私政策"))
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The authorizing app returns through onActivityResult, and passing the result to
        // UMShareAPI lets the SDK finish the flow and call this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the SDK's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    override fun onStart(platform: SHARE_MEDIA?) {
        // Called when authorization begins; the dialog stays open until onComplete, onError or
        // onCancel closes it.
        SocializeUtils.safeShowDialog(dialog)
    }

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        SocializeUtils.safeCloseDialog(dialog)
        // WEIXIN maps to "wechat", QQ to "qq" and any other platform to "", and the same value
        // goes to analytics and to toThirdLogin.
        val strPlatform = if (platform == SHARE_MEDIA.WEIXIN) {
            "wechat"
        }else if (platform == SHARE_MEDIA.QQ){
            "qq"
        } else {
            ""
        }
        // The success event is logged before data is checked, so it is recorded even when data is
        // null.
        MobclickAgent.onEvent(this, "login_successful", mapOf("login_type" to strPlatform))
        // Only the keys are logged, the values hold auth tokens
        Log.d("==","${data?.keys}")
        data?.let {
            // refresh_token falls back to "" when missing or empty, while the other fields pass
            // the raw map values, which are null when a key is missing.
            var refresh_token = ""
            if (!TextUtils.isEmpty(data.get("refresh_token"))) {
                refresh_token = data.get("refresh_token").toString()
            }

            mViewModel.toThirdLogin(strPlatform,data.get("access_token"),refresh_token, data.get("unionid"), data.get("openid"), data.get("scope"),
                    data.get("expires_in"))
        }

        // Stores the app token in RetrofitUtil.token for later requests and saves it to
        // preferences with the profile fields. A bound account goes to the main screen and closes
        // this one. An unbound account opens phone binding with bind_id and leaves this screen in
        // the back stack. Each authorization replaces the observer of the last one.
        mViewModel.resultWeiXinData.removeObservers(this)
        mViewModel.resultWeiXinData.observe(this, Observer {
            RetrofitUtil.token.value=it.app_token
            ShareUtil.putString("app_token", it.app_token,this)
            ShareUtil.putString("img", it.img,this)
            ShareUtil.putString("nick_name", it.nick_name,this)
            ShareUtil.putString("phone", it.phone,this)
            if (it.is_bind){
                startActivity(Intent(this, MainHeadActivity::class.java))
                finish()
            }else{
                startActivity(Intent(this,LoginPhoneActivity::class.java).putExtra("bind_id",it.bind_id))
            }

        })
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        SocializeUtils.safeCloseDialog(dialog)
        toast("失败：" + t?.message)
        // The login_type labels here differ from the "wechat" and "qq" values that onComplete
        // sends.
        val strPlatform = if (platform == SHARE_MEDIA.WEIXIN) {
            "微信"
        } else if (platform == SHARE_MEDIA.QQ){
            "QQ"
        }else {
            ""
        }
        MobclickAgent.onEvent(this, "login_failed", mapOf("login_type" to strPlatform))
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        // A cancel closes the dialog and shows a toast without logging an analytics event.
        SocializeUtils.safeCloseDialog(dialog)
        toast("取消")
    }


    override fun onResume() {
        super.onResume()
        // The page name passed to onPageStart here must match the one passed to onPageEnd in
        // onPause.
        MobclickAgent.onPageStart("注册登录页")
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("注册登录页")
        MobclickAgent.onPause(this)
    }

}
