/*
 * Shows the user's phone, password status and WeChat/QQ bindings, and lets the user change each.
 * init asks the view model for user info and the third-party auth list. Observers copy the results
 * into the phone, isSetPwd and wx/qq name and id fields, which onClick reads to choose between
 * binding and unbinding. Binding goes through the share SDK's OAuth flow with this activity as the
 * UMAuthListener: onComplete forwards the returned tokens to the view model, and a successful bind
 * refetches the auth list. Unbinding records the confirmed platform in clickPlatform so the
 * unbind-result observer knows which SDK authorization to delete.
 */
package com.garlavo.inface.testface.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.utils.TextUtils
import com.garlavo.inface.testface.MyApplication
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityAccountSafeBinding
import com.garlavo.inface.testface.entity.ThirdAuthResponseBean
import com.garlavo.inface.testface.util.PhoneNumUtils
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.garlavo.inface.testface.widget.UnBindDialogFragment
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.utils.SocializeUtils

/**
 * 功能描述：账户与安全
 */
class AccountSafeActivity : BaseMvvmActivity<UserViewModel>(), UMAuthListener {
    /**
     * Set to 1 for WeChat or 2 for QQ when an unbind is confirmed, and read by the unbind-result
     * observer; while it is still 0, a successful result only refetches the list.
     */
    private var clickPlatform: Int = 0
    /**
     * Created in init and shown or closed by the auth callbacks, so an authorization must not
     * start before init has run.
     */
    private lateinit var dialog: ProgressDialog
    private var isSetPwd = false
    lateinit var thirAuths: MutableList<ThirdAuthResponseBean>

    private var phone = ""
    /**
     * -1 means there is no bound WeChat record; otherwise this is the id sent to toUnThirdAuth. An
     * empty wxName counts as unbound and sends a tap on the row into OAuth.
     */
    private var wxId = -1
    private var qqId = -1
    private var wxName = ""
    private var qqName = ""

    lateinit var binding: ActivityAccountSafeBinding

    override fun setContentView() {
        binding = ActivityAccountSafeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        dialog = ProgressDialog(this)
        thirAuths = ArrayList()

        binding.ivBack.setOnClickListener(this)
        binding.rlPhonenum.setOnClickListener(this)
        binding.rlPwdLogin.setOnClickListener(this)
        binding.rlWx.setOnClickListener(this)
        binding.rlQq.setOnClickListener(this)

        // The requests are made before the observers are attached; LiveData hands its latest value
        // to a new observer, so a result that arrives first is still shown.
        mViewModel.let {
            it.getUserInfo()
            it.getThirdAuth()

            it.thirdAuthData.observe(this, Observer { list ->
                if (list != null && list.size > 0) {

                    // Both rows are cleared before the list is applied, so a platform no longer in
                    // the list falls back to the unset hint.
                    wxName = ""
                    wxId = -1
                    binding.tvWxaccount.text = ""
                    binding.tvWxaccount.hint = "未设置"

                    qqName = ""
                    qqId = -1
                    binding.tvQqacount.text = ""
                    binding.tvQqacount.hint = "未设置"

                    thirAuths.clear()
                    thirAuths.addAll(list)
                    // Any entry whose platform is not "wechat" fills the QQ row; if one platform
                    // has several entries, the last one wins.
                    for (bean in thirAuths) {
                        if (bean.platform == "wechat") {
                            wxName = bean.nick_name
                            wxId = bean.id
                            binding.tvWxaccount.text = wxName
                        } else {
                            qqName = bean.nick_name
                            qqId = bean.id
                            binding.tvQqacount.text = qqName
                        }
                    }
                } else {
                    wxName = ""
                    wxId = -1
                    binding.tvWxaccount.text = ""
                    binding.tvWxaccount.hint = "未设置"

                    qqName = ""
                    qqId = -1
                    binding.tvQqacount.text = ""
                    binding.tvQqacount.hint = "未设置"
                }
            })

            it.mUserInfo.observe(this, Observer { userInfo ->
                isSetPwd = userInfo.set_pass
                phone = userInfo.phone
                // The password row is only ever switched to set, never back, and an empty phone
                // leaves its row untouched.
                if (userInfo.set_pass) {
                    binding.tvPwd.text = "已设置"
                }
                if (!TextUtils.isEmpty(phone)) {
                    binding.tvPhonenum.text = PhoneNumUtils.hidePhoneNo(phone)
                }
            })

            // Only a true result acts; a failed unbind changes no field and refetches nothing.
            it.unAuthResultData.observe(this, Observer { b ->
                if (b) {
                    toast("解绑成功")
                    if (clickPlatform == 1) {
                        UMShareAPI.get(MyApplication.getApplication())
                            .deleteOauth(this, SHARE_MEDIA.WEIXIN, this)
                        wxId = -1
                        wxName = ""
                    }
                    if (clickPlatform == 2) {
                        UMShareAPI.get(MyApplication.getApplication()).deleteOauth(this, SHARE_MEDIA.QQ, this)
                        qqId = -1
                        qqName = ""
                    }
                    // Refetching fires the thirdAuthData observer, which rebuilds both rows from
                    // the server list.
                    it.getThirdAuth()
                }
            })
        }

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.rl_phonenum -> {
                // A tap is ignored while no phone has been loaded.
                if (!TextUtils.isEmpty(phone)) {
                    val toChangePhone = Intent(this, ChangePhoneActivity::class.java)
                    toChangePhone.putExtra("phone", phone)
                    startActivity(toChangePhone)
                }
            }
            R.id.rl_pwd_login -> {
                // A set password opens the reset screen; otherwise the set-new-password screen
                // opens with type 0.
                if (isSetPwd) {
                    val toReset = Intent(this, ResetPwdActivity::class.java)
                    toReset.putExtra("phone", phone)
                    toReset.putExtra("from", "account")
                    startActivity(toReset)
                } else {
                    val toSetPwd = Intent(this, SetNewPwdActivity::class.java)
                    toSetPwd.putExtra("phone", phone)
                    toSetPwd.putExtra("type", 0)
                    toSetPwd.putExtra("from", "account")
                    startActivity(toSetPwd)
                }
            }
            R.id.rl_wx -> {
                // An empty name means unbound, so OAuth starts if WeChat is installed; otherwise
                // the unbind dialog is offered, and only when a valid id is held.
                if (TextUtils.isEmpty(wxName)) {
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, this)
                    } else {
                        toast("未安装微信")
                    }
                } else {
                    if (wxId != -1) {
                        UnBindDialogFragment.newInstance().apply {
                            setOnClickConfirmCallback(object : UnBindDialogFragment.OnClickConfirm {
                                override fun onClickConfirm() {
                                    clickPlatform = 1
                                    mViewModel.toUnThirdAuth(wxId.toString())
                                }
                            })
                        }.show(supportFragmentManager)
                    } else {
                        toast("未绑定微信账号")
                    }
                }
            }
            R.id.rl_qq -> {
                // Same rule as the WeChat row, with clickPlatform set to 2 on confirmation.
                if (TextUtils.isEmpty(qqName)) {
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, this)
                    } else {
                        toast("未安装QQ")
                    }
                } else {
                    if (qqId != -1) {
                        UnBindDialogFragment.newInstance().apply {
                            setOnClickConfirmCallback(object : UnBindDialogFragment.OnClickConfirm {
                                override fun onClickConfirm() {
                                    clickPlatform = 2
                                    mViewModel.toUnThirdAuth(qqId.toString())
                                }
                            })
                        }.show(supportFragmentManager)
                    } else {
                        toast("未绑定QQ账号")
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands activity results to the share SDK, which needs them to finish an authorization
        // started by doOauthVerify and to call back this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("账户与安全")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("账户与安全")
        MobclickAgent.onPause(this)
    }

    /**
     * A UMAuthListener callback, not the activity lifecycle onStart; it shows the progress dialog
     * that onComplete, onError and onCancel each close.
     */
    override fun onStart(media: SHARE_MEDIA?) {
        SocializeUtils.safeShowDialog(dialog)
    }

    override fun onComplete(media: SHARE_MEDIA?, status: Int, data: MutableMap<String, String>?) {
        SocializeUtils.safeCloseDialog(dialog)
        val isWeiXin = media == SHARE_MEDIA.WEIXIN
        val isQQ = media == SHARE_MEDIA.QQ
        // A media other than WeChat or QQ leaves the platform name empty.
        var platform = ""
        if (isWeiXin) {
            platform = "wechat"
        } else if (isQQ) {
            platform = "qq"
        }
        // only the keys are logged, the values hold tokens
        Log.d("==", data?.keys.toString())
        // With null data nothing is sent and the auth list is not refetched.
        data?.let {
            // A missing or empty refresh token is sent as an empty string, while the other values
            // go to toThirdAuth as they are and may be null.
            var refreshToken = ""
            if (!TextUtils.isEmpty(it["refresh_token"])) {
                refreshToken = it["refresh_token"].toString()
            }

            mViewModel.let { viewModel ->
                viewModel.toThirdAuth(
                    platform,
                    it["access_token"],
                    refreshToken,
                    it["unionid"],
                    it["openid"],
                    it["scope"],
                    it["expires_in"]
                )

                // When binding succeeds, the list is refetched so the row shows the new nickname
                // and id. Each authorization replaces the observer of the last one.
                viewModel.authResultData.removeObservers(this)
                viewModel.authResultData.observe(this, Observer { b ->
                    if (b) {
                        viewModel.getThirdAuth()
                    }
                })
            }
        }

    }

    override fun onError(media: SHARE_MEDIA?, status: Int, t: Throwable?) {
        SocializeUtils.safeCloseDialog(dialog)
        toast("失败：" + t?.message)
    }

    override fun onCancel(media: SHARE_MEDIA?, status: Int) {
        SocializeUtils.safeCloseDialog(dialog)
        toast("取消")
    }
}
