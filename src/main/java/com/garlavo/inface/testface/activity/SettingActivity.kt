/*
 * Settings screen that shows the cache size and, on a click of the matching row, opens account
 * security, clears the cache or logs out. Clearing and logging out both go through a confirmation
 * dialog whose callback does the work. Logging out tells UserViewModel, revokes social-login
 * authorization through UMShareAPI with this activity as the listener, clears the stored tokens
 * and restarts at FirstActivity in a fresh task. Resume and pause report the page to
 * MobclickAgent.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.view.View
import com.garlavo.inface.testface.MyApplication
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivitySettingBinding
import com.garlavo.inface.testface.util.DataCleanManager
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.garlavo.inface.testface.widget.ClearCacheDialogFragment
import com.garlavo.inface.testface.widget.LoginOutDialogFragment
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Implements UMAuthListener only to receive the deleteOauth results from logout; all four
 * callbacks are empty, so those results are not acted on.
 */
class SettingActivity : BaseMvvmActivity<UserViewModel>(), UMAuthListener {
    lateinit var binding: ActivitySettingBinding
    override fun setContentView() {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        binding.ivBack.setOnClickListener(this)
        binding.rlExit.setOnClickListener(this)
        binding.rlClearCache.setOnClickListener(this)
        binding.rlAccountSafe.setOnClickListener(this)
        // Filled once here and not recomputed on resume; it is only overwritten after a clear.
        binding.tvMemorySize.text = DataCleanManager.getTotalCacheSize(this)
    }

    override fun onClick(v: View) {
        // super.onClick runs first, so any handling in the base class happens before the
        // row-specific action.
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.rl_account_safe -> {
                startActivity(
                    Intent(
                        this,
                        AccountSafeActivity::class.java
                    )
                )
            }
            R.id.rl_exit -> {
                loginOutApp()
            }
            R.id.rl_clear_cache -> {
                clearAppCache()
            }
        }
    }

    private fun loginOutApp() {
        val dialog = LoginOutDialogFragment.newInstance()
        // Nothing happens until the user confirms; dismissing the dialog leaves the session and
        // tokens untouched.
        dialog.setOnClickConfirmCallback(object : LoginOutDialogFragment.OnClickConfirm {
            override fun onClickConfirm() {
                mViewModel.toLoginOut()
                // Authorization is revoked for two platforms one after the other, and each reports
                // back to this activity's empty UMAuthListener methods.
                UMShareAPI.get(MyApplication.getApplication())
                    .deleteOauth(this@SettingActivity, SHARE_MEDIA.WEIXIN, this@SettingActivity)
                UMShareAPI.get(MyApplication.getApplication())
                    .deleteOauth(this@SettingActivity, SHARE_MEDIA.QQ, this@SettingActivity)
                MobclickAgent.onEvent(this@SettingActivity, "log_out")
                // Empty strings overwrite both tokens, the same values SetNewPwdActivity writes
                // after a password reset.
                ShareUtil.putString("token_visitor","")
                ShareUtil.putString("app_token","")
                val intent = Intent()
                intent.setClass(this@SettingActivity, FirstActivity::class.java)
                // CLEAR_TASK together with NEW_TASK wipes the current task, and finish then closes
                // this activity too, so back cannot return to settings.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                dialog.startActivity(intent)
                finish()
            }
        })
        dialog.show(supportFragmentManager)
    }

    private fun clearAppCache() {
        val dialog = ClearCacheDialogFragment()
        dialog.setOnClickConfirmCallback(object : ClearCacheDialogFragment.OnClickConfirm {
            override fun onClickConfirm() {
                DataCleanManager.clearAllCache(this@SettingActivity)
                // The label is set to fixed text after clearing instead of asking DataCleanManager
                // for the new size.
                binding.tvMemorySize.text = "0 kb"
                toast("清除缓存成功")
            }
        })
        dialog.show(supportFragmentManager)
    }

    override fun onStart(p0: SHARE_MEDIA?) {
    }

    override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {

    }

    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
    }

    override fun onResume() {
        super.onResume()
        // Uses the same pairing of onPageStart and onPageEnd page names as the other screens.
        MobclickAgent.onPageStart("设置")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("设置")
        MobclickAgent.onPause(this)
    }
}
