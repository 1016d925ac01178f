/*
 * Shows a skin report in a WebView whose address is built from the "rid" extra and the stored
 * "app_token", and lets the user share a link to the same report through Umeng social sharing.
 * init sets up the WebView and registers JsInteration under the name "android", so page script can
 * call startCourse, which records analytics and opens CoursePreviewActivity. The share button
 * opens ShareUrlDialogFragment. Each platform callback there records an event, checks that the
 * needed app is installed, then calls shareImageNet, whose listener shows and closes the shared
 * ProgressDialog. Lifecycle overrides pass saved state, activity results and release on to
 * UMShareAPI and report page timing to MobclickAgent.
 */
package com.garlavo.inface.testface.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityReportResultBinding
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.util.log
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.garlavo.inface.testface.widget.ShareUrlDialogFragment
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.utils.SocializeUtils

class ReportResultActivity : BaseMvvmActivity<UserViewModel>() {

    lateinit var binding: ActivityReportResultBinding
    lateinit var web: WebView
    /**
     * Address loaded into the WebView, carrying the login token so the page can act for the
     * signed-in user.
     */
    private var url: String = ""
    /**
     * Address that goes into shared links. It holds only rid, so the token never leaves the app
     * through a share.
     */
    private var shareUrl: String = ""
    /**
     * Created in init and shown or closed only by shareListener, so a share started before init
     * would find it null.
     */
    private var dialog: ProgressDialog? = null

    override fun setContentView() {
        binding = ActivityReportResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {

        dialog = ProgressDialog(this)
        val rid = intent.getStringExtra("rid")
        // With rid "42" this gives ...index.html?rid=42&token=<stored token>&Channel=Android. A
        // missing extra makes rid null, and Kotlin concatenation writes it as the text "null".
        url =
            "https://m.report-site.example/report/index.html?rid=" + rid + "&token=" + ShareUtil.getString(
                "app_token"
            ) + "&Channel=Android"
        shareUrl = "https://m.report-site.example/report/index.html?rid=$rid"
        web = binding.resultWeb
        // JavaScript must be on for the page script to reach JsInteration. DOM storage is on for
        // page code that keeps data in web storage.
        web.settings.domStorageEnabled = true

        web.settings.javaScriptEnabled = true
        web.settings.javaScriptCanOpenWindowsAutomatically = true
        web.settings.setSupportZoom(true) //支持缩放
        web.settings.builtInZoomControls = true //可以缩放
        web.settings.useWideViewPort = true //将图片调整到适合webview的大小
        web.settings.loadWithOverviewMode = true //缩放至屏幕的大小
        web.settings.loadsImagesAutomatically = true //支持自动加载图片
        web.settings.mediaPlaybackRequiresUserGesture = false
        // No cache, so each open fetches the report fresh instead of showing a stale copy.
        web.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Exposes JsInteration's @JavascriptInterface methods to page script as the object named
        // android.
        web.addJavascriptInterface(JsInteration(this), "android")
        log(this, "url===" + shareUrl)
        web.loadUrl(url)
        binding.tvTitle.text = "肤质报告"
        // The back arrow goes through onClick below, which finishes the activity.
        binding.ivBack.setOnClickListener(this)

        // The analytics event is sent before the dialog opens, so it counts taps on share, not
        // finished shares.
        binding.ivShare.setOnClickListener {
            //友盟事件统计
            val map = mapOf("share_place" to "测肤报告")
            MobclickAgent.onEvent(this, "share", map)
            showShareDialog()
        }

    }

    /**
     * Builds a new dialog on each tap. All five callbacks follow the same steps: record a "share"
     * event with share_type, check the app is installed, then share or show a toast.
     */
    private fun showShareDialog() {
        val dialog = ShareUrlDialogFragment()
        dialog.setOnClickShareCallback(object : ShareUrlDialogFragment.OnClickShareCallback {
            override fun onClickWeiBo() {
                //友盟事件统计
                val map = HashMap<String, String>()
                map["share_type"] = "微博"
                MobclickAgent.onEvent(this@ReportResultActivity, "share", map)
                if (UMShareAPI.get(this@ReportResultActivity)
                        .isInstall(this@ReportResultActivity, SHARE_MEDIA.SINA)
                ) {
                    shareImageNet(SHARE_MEDIA.SINA)
                } else {
                    toast("未安装新浪微博")
                }

            }

            override fun onClickQqZone() {
                //友盟事件统计
                val map = HashMap<String, String>()
                map["share_type"] = "QQ空间"
                MobclickAgent.onEvent(this@ReportResultActivity, "share", map)
                // The install check uses QQ, not QZONE, so an installed QQ app is what lets a QQ
                // Zone share go ahead.
                if (UMShareAPI.get(this@ReportResultActivity)
                        .isInstall(this@ReportResultActivity, SHARE_MEDIA.QQ)
                ) {
                    shareImageNet(SHARE_MEDIA.QZONE)
                } else {
                    toast("未安装QQ")
                }
            }

            override fun onClickQq() {
                //友盟事件统计
                val map = HashMap<String, String>()
                map["share_type"] = "QQ好友"
                MobclickAgent.onEvent(this@ReportResultActivity, "share", map)
                if (UMShareAPI.get(this@ReportResultActivity)
                        .isInstall(this@ReportResultActivity, SHARE_MEDIA.QQ)
                ) {
                    shareImageNet(SHARE_MEDIA.QQ)
                } else {
                    toast("未安装QQ")
                }
            }

            override fun onClickCircle() {
                //友盟事件统计
                val map = HashMap<String, String>()
                map["share_type"] = "微信朋友圈"
                MobclickAgent.onEvent(this@ReportResultActivity, "share", map)
                // Moments sharing is gated on the WeChat app being installed, the same check as
                // sharing to a WeChat friend.
                if (UMShareAPI.get(this@ReportResultActivity)
                        .isInstall(this@ReportResultActivity, SHARE_MEDIA.WEIXIN)
                ) {
                    shareImageNet(SHARE_MEDIA.WEIXIN_CIRCLE)
                } else {
                    toast("未安装微信")
                }
            }

            override fun onClickWx() {
                //友盟事件统计
                val map = HashMap<String, String>()
                map["share_type"] = "微信好友"
                MobclickAgent.onEvent(this@ReportResultActivity, "share", map)
                if (UMShareAPI.get(this@ReportResultActivity)
                        .isInstall(this@ReportResultActivity, SHARE_MEDIA.WEIXIN)
                ) {
                    shareImageNet(SHARE_MEDIA.WEIXIN)
                } else {
                    toast("未安装微信")
                }
            }

        })
        dialog.show(supportFragmentManager)
    }

    /**
     * Builds a web card that points at shareUrl, with the app logo as thumbnail and a fixed title
     * and description, and sends it to the chosen platform. Progress is reported to shareListener.
     */
    fun shareImageNet(media: SHARE_MEDIA) {
        val image = UMImage(this@ReportResultActivity, R.mipmap.logo_app)
        val web = UMWeb(shareUrl)
        web.title = "我向你发出皮肤状况挑战，你敢迎战吗？" //标题
        web.setThumb(image)  //缩略图
        web.description = "专业皮肤测试，揭秘你的肌肤秘密，快来测一下~"
        ShareAction(this@ReportResultActivity).withMedia(web).setPlatform(media)
            .setCallback(shareListener).share()


    }

    /**
     * 跳转微信小程序
     */
    private fun jumpMiniProgram() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            val api: IWXAPI =
                WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID") //AppId产品标识
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID" //小程序原始ID
            req.path = "" //拉起的小程序页面路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE //可选打开 开发版，体验版和正式版
            api.sendReq(req)

        } else {
            toast("未安装微信")
        }
    }

    /**
     * super runs first so the base class still handles its own clicks. Only the back arrow is
     * handled here.
     */
    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            R.id.iv_back -> {
                this.finish()
            }
        }
    }

    /**
     * Every outcome (result, error, cancel) closes the dialog that onStart showed. Errors also
     * show the throwable's message, which is written as "null" when absent.
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            SocializeUtils.safeShowDialog(dialog)
        }

        override fun onResult(share_media: SHARE_MEDIA) {
            SocializeUtils.safeCloseDialog(dialog)
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            SocializeUtils.safeCloseDialog(dialog)
            toast("失败" + t.message)
        }

        override fun onCancel(share_media: SHARE_MEDIA) {
            SocializeUtils.safeCloseDialog(dialog)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets UMShareAPI store its own share state in the same bundle, so a share can resume if
        // the activity is recreated.
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases Umeng's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Share platforms return through activity results. Passing them on is what lets
        // shareListener receive its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * mContext is the activity itself, passed in init, and serves as the Context for launching the
     * course screen.
     */
    inner class JsInteration(var mContext: Context) {
        @JavascriptInterface
        fun startCourse(cid: String) {
            // Bridge methods are called on a WebView background thread, so analytics and
            // startActivity are moved to the UI thread.
            this@ReportResultActivity.runOnUiThread(Runnable {
                log(this@ReportResultActivity, "cid====" + cid)
                //友盟事件统计
                val map = mapOf("scan_content" to "推荐课程")
                MobclickAgent.onEvent(this@ReportResultActivity, "scan_skin_report", map)
                val map2 = mapOf("course_source" to "测肤报告")
                MobclickAgent.onEvent(this@ReportResultActivity, "scan_skincare_course", map2)

                // The cid from page script is passed unchanged as the "cid" extra.
                startActivity(
                    Intent(
                        mContext,
                        CoursePreviewActivity::class.java
                    ).putExtra("cid", cid)
                )
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // mobclick统计
        MobclickAgent.onPageStart("测肤报告页")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        //mobclick统计
        MobclickAgent.onPageEnd("测肤报告页")
        MobclickAgent.onPause(this)
    }
}
