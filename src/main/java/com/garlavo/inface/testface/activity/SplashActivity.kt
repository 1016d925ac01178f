/*
 * Launch screen that lets the user into MainHeadActivity only after agreement consent and an
 * update check. On first run a consent dialog saves an "agree" flag and asks handler to run the
 * update check 1.5 s later; on later runs the check runs at once. The check asks the view model
 * for update info and, depending on whether the update is forced and whether the user skipped that
 * version earlier, either shows an update dialog or moves on; a network error also moves on.
 * Choosing to update downloads an APK with a progress dialog and installs it only when its package
 * name and signing certificates match the running app.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivitySplashBinding
import com.garlavo.inface.testface.download.DownLoadUtils
import com.garlavo.inface.testface.download.FileDownLoadObserver
import com.garlavo.inface.testface.entity.AppUpDateBean
import com.garlavo.inface.testface.http.progress.DownloadProgressHandler
import com.garlavo.inface.testface.util.AppUtils
import com.garlavo.inface.testface.util.NetworkUtil
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.util.SharedPreferencesHelper
import com.garlavo.inface.testface.util.log
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.garlavo.inface.testface.widget.OptionCenterDialog
import com.garlavo.inface.testface.widget.SplashDialogFragment
import com.garlavo.inface.testface.widget.UpdateVersionDialogFragment
import java.io.File

/**
 * 启动页
 */
class SplashActivity : BaseMvvmActivity<UserViewModel>() {
    lateinit var binding: ActivitySplashBinding
    /**
     * toString() on a null result gives the text "null", so token is never null.
     */
    private var token: String = ""

    /**
     * Assigned only in download; the progress and result callbacks read it, so they depend on
     * download having set it first.
     */
    private lateinit var progressDialog: OptionCenterDialog

    override fun setContentView() {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        token = ShareUtil.getString("app_token", this).toString()
        checkAgreement()
    }

    // 未同意协议时展示协议弹框，已同意则检查版本更新
    private fun checkAgreement() {
        val sharedHelper = SharedPreferencesHelper(this, "inface")
        // The default of false means a missing flag counts as not yet agreed.
        val agreement = sharedHelper.getSharedPreference("agree", false) as Boolean
        if (!agreement) {
            val dialogFragment: SplashDialogFragment = SplashDialogFragment()
            dialogFragment.setOnClickCallback(object : SplashDialogFragment.OnClickCallback {
                override fun onCilckConfirm() {
                    // Writes the same "inface" file and key read above, so the next launch skips
                    // this dialog.
                    SharedPreferencesHelper(this@SplashActivity, "inface").put("agree", true)
                    // Waits 1500 ms before the update check; the handler callback below calls
                    // getNewVersion.
                    handler.sendEmptyMessageDelayed(0, 1500)
                }

                override fun onCilckCancle() {
                    // Declining closes the launch screen without going any further.
                    this@SplashActivity.finish()
                }

                override fun onCilckPrivacy() {
                    this@SplashActivity.startActivity(
                        Intent(this@SplashActivity, WebViewActivity::class.java)
                            .putExtra("index", "https://app.example/protocol/privacy.html")
                            .putExtra("title", "隐私政策")
                    )
                }

                override fun onCilckAuthority() {
                    this@SplashActivity.startActivity(
                        Intent(this@SplashActivity, WebViewActivity::class.java)
                            .putExtra("index", "https://app.example/protocol/user_protocol.html")
                            .putExtra("title", "用户协议")
                    )
                }

            })
            dialogFragment.show(supportFragmentManager)
        } else {
            getNewVersion()
        }
    }

    /**
     * 检查版本更新
     */
    private fun getNewVersion() {
        mViewModel.getAppUpDate(AppUtils.getUUID())
        mViewModel.appUpdata.observe(this, { bean ->
            val update: Boolean = ShareUtil.getBoolean("next_update") as Boolean
            val version: String? = ShareUtil.getString("next_update_version")
            // Forced updates (is_forced == 2) always show the dialog. Otherwise the dialog shows
            // unless next_update is true and the saved version matches. For example, with saved
            // "1.2" and bean "1.2" the app moves on, but with bean "1.3" the dialog shows.
            if (bean.is_update) {
                if (bean.is_forced == 2) {
                    showUpdate(bean)
                } else {
                    if (!update) {
                        showUpdate(bean)
                    } else {
                        // Kotlin's equals on a String? is null-safe, so a null saved version
                        // compares unequal to a non-null bean.version and the dialog shows.
                        if (version.equals(bean.version)) {
                            nextStep()
                        } else {
                            showUpdate(bean)
                        }
                    }
                }
            } else {
                nextStep()
            }
        })

        // Any network error skips the update check and goes on to the main screen.
        mViewModel.netErrorLiveData.observe(this, {
            log(it)
            nextStep()
        })
    }

    /**
     * The message's what value is ignored. Returning false lets the Handler also run its own
     * handleMessage, which does nothing here.
     */
    val handler: Handler = Handler(Handler.Callback {
        getNewVersion()
        false
    })

    private fun showUpdate(bean: AppUpDateBean) {
        // putSerializable compiles only because AppUpDateBean is Serializable.
        val bundle = Bundle().apply {
            putSerializable("updateBean", bean)
        }
        val dialog = UpdateVersionDialogFragment.newInstance().apply {
            arguments = bundle
        }
        dialog.setOnOnClickUpdateCallback(object :UpdateVersionDialogFragment.OnClickUpdateCallback{
            override fun onClickUpdate() {
                download(bean)
            }

            override fun onClickNext() {
                nextStep()
            }
        })
        dialog.show(supportFragmentManager)

    }

    /**
     * bean is nullable, and bean?.link.toString() turns a missing bean or link into the text
     * "null".
     */
    private fun download(bean: AppUpDateBean?) {
        // 网络未连接时提示并返回
        if (!NetworkUtil.isNetworkConnected())  {
            toast(resources.getString(R.string.network_disconnected))
            return
        }
        progressDialog = OptionCenterDialog(this)
        progressDialog.setContentView(R.layout.layout_upgrade_process)
                .setCanceledOnTouchOutside(false)
                .show()
        DownLoadUtils.setProgressHandler(object : DownloadProgressHandler() {
            override fun onProgress(progress: Long, total: Long, done: Boolean) {
                // Floors the download ratio to a whole percent. For example, 512000 of 1024000
                // bytes gives floor(50.0) = 50.
                val percent = Math.floor(progress.toDouble() / total * 100).toInt()
                val tvProcess = progressDialog.getCustomView(R.id.tv_process) as TextView
                val tvKbProcess = progressDialog.getCustomView(R.id.tv_kbprocess) as TextView
                val progressBar = progressDialog.getCustomView(R.id.pb_upgrade_process) as ContentLoadingProgressBar
                progressBar.indeterminateDrawable.setColorFilter(
                        ContextCompat.getColor(this@SplashActivity, R.color.color_theme),
                        PorterDuff.Mode.MULTIPLY)
                // The bar uses raw byte counts, so it stays in step with the percent text.
                progressBar.max = total.toInt()
                progressBar.progress = progress.toInt()
                tvProcess.text = "${percent}%"
                // Integer division by 1000. For example, 1536000 bytes shows as "1536KB".
                tvKbProcess.text = "${progress / 1000}KB/${total / 1000}KB"

                // The isShowing guard here and in the observer keeps the dialog from being
                // dismissed twice.
                if (done) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                }
            }
        })
        // The APK is saved as inface.apk in the app-private files dir. The observer's own
        // onProgress is left empty because progress comes through the handler set above.
        DownLoadUtils.downloadFile(bean?.link.toString(), this.filesDir.path, "inface.apk" ,object : FileDownLoadObserver<File>(){
            override fun onDownLoadSuccess(file: File?) {
                if (progressDialog.isShowing) progressDialog.dismiss()
                Log.e("sss", "onDownLoadSuccess: 下载成功")
                // The file is checked before install. A package that does not match, or that
                // cannot be read, is deleted and reported as a failed download.
                if (!isSignedAsThisApp(file?.path)) {
                    file?.delete()
                    this@SplashActivity.toast("下载失败")
                    Log.e("sss", "onDownLoadSuccess: 安装包签名与当前应用不一致")
                    return
                }
                DownLoadUtils.install(this@SplashActivity, file?.path)
            }

            override fun onDownLoadFail(throwable: Throwable?) {
                if (progressDialog.isShowing) progressDialog.dismiss()
                this@SplashActivity.toast("下载失败")
                Log.e("sss", "onDownLoadFail: 下载失败", throwable)
            }

            override fun onProgress(progress: Int, total: Long) {

            }

        })

    }

    /**
     * Reads the archive's metadata with GET_SIGNATURES. Returns false for a null path, an archive
     * that cannot be parsed, a different package name, a missing signature array or any exception.
     * Signatures are compared as sets, so order and duplicates do not matter: archive {A} against
     * installed {A} is true, while {A, B} against {A} is false.
     */
    private fun isSignedAsThisApp(path: String?): Boolean {
        if (path == null) return false
        return try {
            @Suppress("DEPRECATION")
            val archive = packageManager.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES) ?: return false
            if (archive.packageName != packageName) return false
            @Suppress("DEPRECATION")
            val installed = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            @Suppress("DEPRECATION")
            val archiveSigs = archive.signatures ?: return false
            @Suppress("DEPRECATION")
            val installedSigs = installed.signatures ?: return false
            // isNotEmpty stops two empty signature sets from counting as a match.
            archiveSigs.isNotEmpty() && archiveSigs.toSet() == installedSigs.toSet()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * @des 下一步：首页
     */
    private fun nextStep() {
        // Finishing the splash screen means Back from the main screen does not return here.
        startActivity(Intent(this, MainHeadActivity::class.java))
        finish()
    }

}
