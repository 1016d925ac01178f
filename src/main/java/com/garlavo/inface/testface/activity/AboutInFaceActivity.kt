/*
 * Drives an about screen that shows the app version, sends row taps to web pages or a toast, and
 * offers an in-app update. On init it asks the view model for update info and observes the result,
 * which fills is_update and appUpDateBean and shows or hides the new-version label. Tapping the
 * update row later reads those fields plus two saved preferences to decide whether to open the
 * update dialog. Choosing update there starts a download into the app's files directory, shows a
 * progress dialog fed by a handler set on DownLoadUtils, and installs the file on success.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar

import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityAboutInFaceBinding
import com.garlavo.inface.testface.download.DownLoadUtils
import com.garlavo.inface.testface.download.FileDownLoadObserver
import com.garlavo.inface.testface.entity.AppUpDateBean
import com.garlavo.inface.testface.http.progress.DownloadProgressHandler
import com.garlavo.inface.testface.util.AppUtils
import com.garlavo.inface.testface.util.NetworkUtil
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.garlavo.inface.testface.widget.OptionCenterDialog
import com.garlavo.inface.testface.widget.UpdateVersionDialogFragment
import com.umeng.analytics.MobclickAgent

import java.io.File

/**
 * 关于页面
 */
class AboutInFaceActivity : BaseMvvmActivity<UserViewModel>() {

    lateinit var binding: ActivityAboutInFaceBinding
    /**
     * Set only by the update observer; until it fires, showUpdateDialog treats the app as current
     * and never reads appUpDateBean before it is assigned.
     */
    private var is_update = false
    /**
     * Assigned only in the observer in getNewVersion, in the same callback that sets is_update.
     */
    private lateinit var appUpDateBean: AppUpDateBean
    /**
     * Created once in init and reused; each showUpdate replaces its arguments and callback before
     * showing it.
     */
    private lateinit var fragment: UpdateVersionDialogFragment
    /**
     * Recreated on every download; the progress handler and download observer use whatever
     * instance this field holds when they fire.
     */
    private lateinit var progressDialog: OptionCenterDialog

    override fun setContentView() {
        binding = ActivityAboutInFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        fragment = UpdateVersionDialogFragment.newInstance()
        val mVersionName = AppUtils.getVersionName(this)
        binding.tvVersionName.text = "inFace V${mVersionName}"
        binding.apply {
            ivBack.setOnClickListener(this@AboutInFaceActivity)
            rlEncourage.setOnClickListener(this@AboutInFaceActivity)
            rlUserAgreement.setOnClickListener(this@AboutInFaceActivity)
            rlPrivacyPolicy.setOnClickListener(this@AboutInFaceActivity)
            rlUpdate.setOnClickListener(this@AboutInFaceActivity)
        }
        // Runs after the click listeners are set up, and after the binding exists, which the
        // observer needs to update tvNewVer.
        getNewVersion()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id) {
            R.id.iv_back -> finish()
            R.id.rl_encourage -> toast("谢谢支持")
            //用户协议
            R.id.rl_user_agreement -> startActivity(Intent(this, WebViewActivity::class.java)
                    .putExtra("index", "https://m.app-site.example/protocol/user_protocol.html")
                    .putExtra("title","用户协议"))
            //隐私政策
            R.id.rl_privacy_policy -> startActivity(Intent(this, WebViewActivity::class.java)
                    .putExtra("index", "https://m.app-site.example/protocol/privacy.html")
                    .putExtra("title","隐私政策"))
            //是否需要更新版本
            R.id.rl_update -> {
                showUpdateDialog()
            }
        }
    }

    //更新弹窗
    private fun showUpdateDialog() {
        val next_update = ShareUtil.getBoolean("next_update") as Boolean
        val next_update_version = ShareUtil.getString("next_update_version")

        // Example: saved flag true with saved version 1.2 and offered 1.3 is a mismatch, so the
        // dialog still opens; only a true flag with a matching version reaches the toast. A forced
        // update, where is_forced is 2, ignores both saved values.
        if(is_update){
            if(appUpDateBean.is_forced == 2){//强制更新
                showUpdate(appUpDateBean)
            }else if(!next_update || !next_update_version.equals(appUpDateBean.version)){//非强制更新
                showUpdate(appUpDateBean)
            }else{
                toast("已经是最新版本了")
            }
        }else {
            toast("已经是最新版本了")
        }
    }

    //获取最新版本
    private fun getNewVersion() {
        // The request is sent before the observer is attached. The observer is bound to this
        // activity's lifecycle, so its result still updates the fields and label.
        mViewModel.getAppUpDate(AppUtils.getUUID())
        mViewModel.appUpdata.observe(this){ bean ->
            is_update = bean.is_update
            appUpDateBean = bean
            if(is_update){
                binding.tvNewVer.visibility = View.VISIBLE
                binding.tvNewVer.text = bean.version
            }else {
                binding.tvNewVer.visibility = View.GONE
            }
        }
    }

    //更新弹窗
    private fun showUpdate(bean: AppUpDateBean){
        val bundle = Bundle()
        bundle.putSerializable("updateBean",bean)
        // Arguments are replaced before each show so the reused fragment reads the current bean.
        fragment.arguments = bundle
        fragment.setOnOnClickUpdateCallback(object : UpdateVersionDialogFragment.OnClickUpdateCallback{
            override fun onClickUpdate() {
                download(bean)
            }

            //非强制更新
            override fun onClickNext() {
            }
        })
        fragment.show(supportFragmentManager)
    }

    private fun download(bean: AppUpDateBean?) {
        //判断网络状态
        if (!NetworkUtil.isNetworkConnected()) {
            toast(resources.getString(R.string.network_disconnected))
            // Returning here means no progress dialog is created and no download starts.
            return;
        }
        progressDialog = OptionCenterDialog(this)
        progressDialog.setContentView(R.layout.layout_upgrade_process)
            .setCanceledOnTouchOutside(false)
            .show()
        DownLoadUtils.setProgressHandler(object : DownloadProgressHandler() {
            override fun onProgress(progress: Long, total: Long, done: Boolean) {
                // Example: 512000 of 2048000 bytes gives floor(25.0) = 25, shown as 25%.
                val p = Math.floor(progress.toDouble() / total.toDouble() * 100).toInt()
                val tvProcess = progressDialog.getCustomView(R.id.tv_process) as TextView
                val tvkbProcess = progressDialog.getCustomView(R.id.tv_kbprocess) as TextView
                val pbProcess =
                    progressDialog.getCustomView(R.id.pb_upgrade_process) as ContentLoadingProgressBar
                pbProcess.indeterminateDrawable
                    .setColorFilter(
                        ContextCompat.getColor(
                            this@AboutInFaceActivity,
                            R.color.color_theme
                        ), android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                // The bar takes Int values, so both byte counts are narrowed with toInt.
                pbProcess.max = total.toInt()
                pbProcess.progress = progress.toInt()
                tvProcess.text =
                    "$p%"
                // Divides by 1000, so 512000 bytes reads as 512KB.
                tvkbProcess.text =
                    "" + progress / 1000 + "KB/" + total / 1000 + "KB"

                // The success and failure callbacks also dismiss the dialog; every dismiss is
                // guarded by isShowing, so if the dialog is already closed, later calls skip it.
                if (done && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }
        })
        // bean?.link.toString() gives the text "null" when the bean or the link is null. The file
        // is written to the app's files directory under a fixed name.
        DownLoadUtils.downloadFile(
            bean?.link.toString(),
            filesDir.path,
            "inface.apk",
            object : FileDownLoadObserver<File>() {
                override fun onDownLoadSuccess(file: File?) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    Log.e("sss", "onDownLoadSuccess: 下载成功")
                    // Passes the saved file's path to DownLoadUtils.install, which runs after the
                    // progress dialog is closed.
                    DownLoadUtils.install(this@AboutInFaceActivity, file?.path)
                }

                override fun onDownLoadFail(throwable: Throwable?) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    toast("下载失败")
                    Log.e("sss", "onDownLoadFail: 下载失败", throwable)
                }

                // Left empty; the progress dialog is driven only by the handler set above.
                override fun onProgress(progress: Int, total: Long) {
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Paired with the end calls in onPause so each visit to this page opens and closes one
        // tracked period.
        MobclickAgent.onPageStart("关于InFace")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("关于InFace")
        MobclickAgent.onPause(this)
    }
}
