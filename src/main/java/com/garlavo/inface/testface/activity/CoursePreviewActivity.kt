/*
 * Loads a course by the cid from the launching intent and shows its preview image, stats, skin
 * types, up to two equipment buttons and a list of preparation tips. init calls getCourseInfo and
 * then observes the results. courseInfoData fills the views and stores product links in shop_link1
 * and shop_link2, while courseErrorLiveData shows a toast and closes the screen. Start opens
 * StartCourseActivity with cid and course_name. Each equipment button opens its link in a WeChat
 * mini program when WeChat is installed.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.adapter.PreviewTipAdapter
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityCoursePreviewBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class CoursePreviewActivity : BaseMvvmActivity<UserViewModel>() {
    lateinit var binding: ActivityCoursePreviewBinding
    private var cid = ""
    private var shop_link1 = ""
    private var shop_link2 = ""
    private var course_name = ""
    override fun setContentView() {
        binding = ActivityCoursePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        // When the extra is absent, toString on the null result yields the text "null", which is
        // then used as the id.
        cid = intent.getStringExtra("cid").toString()
        // This event carries only the id; a second scan_skincare_course event with the course name
        // is sent once the data arrives.
        MobclickAgent.onEvent(
            this, "scan_skincare_course", mapOf("course_ID" to cid)
        )
        binding.ivBack.setOnClickListener(this)
        binding.tvStartSkin.setOnClickListener(this)
        binding.tvSkinDevice1.setOnClickListener(this)
        binding.tvSkinDevice2.setOnClickListener(this)
        // The request is made before observing, and LiveData hands its latest value to a newly
        // attached observer.
        mViewModel.getCourseInfo(cid)
        mViewModel.courseErrorLiveData.observe(this) {
            toast(it)
            finish()
        }
        mViewModel.courseInfoData.observe(this) {
            course_name = it.title
            MobclickAgent.onEvent(
                this, "scan_skincare_course", mapOf("course_name" to course_name)
            )
            Glide.with(this).load(it.preview)
                .placeholder(R.mipmap.ic_default_course)
                .error(R.mipmap.ic_default_course)
                .into(binding.igCoursePic)
            binding.tvTitle.text = course_name
            binding.tvTime.text = "${it.time_long}分钟"
            binding.tvPeopleNum.text = "${it.all_number}人护理"
            binding.tvSkinCount.text = it.frequency
            // Formats skin_type through its string form by dropping brackets and turning commas
            // into 、. For example, a list printed as [a, b] becomes a、 b.
            binding.tvType.text = "${it.skin_type}".replace("[","").replace("]","").replace(",","、")
            // The button offers the next session, so a self_number of 0 reads as session 1.
            binding.tvStartSkin.text = "开始第${it.self_number+1}次护理"

            // With no products both buttons are hidden, one product shows only the first button,
            // and two or more show the first two. Any further products are ignored, and with one
            // product shop_link2 keeps its earlier value.
            if (it.products.size > 0) {
                if (it.products.size == 1) {
                    binding.tvSkinDevice1.visibility = View.VISIBLE
                    binding.tvSkinDevice2.visibility = View.GONE
                    binding.tvSkinDevice1.text = it.products[0].name
                    shop_link1 = it.products[0].shop_link
                } else if (it.products.size >= 2) {
                    binding.tvSkinDevice1.visibility = View.VISIBLE
                    binding.tvSkinDevice2.visibility = View.VISIBLE
                    binding.tvSkinDevice1.text = it.products[0].name
                    binding.tvSkinDevice2.text = it.products[1].name
                    shop_link1 = it.products[0].shop_link
                    shop_link2 = it.products[1].shop_link
                }
            } else {
                binding.tvSkinDevice1.visibility = View.GONE
                binding.tvSkinDevice2.visibility = View.GONE
            }

            // The layout manager is set on every emission. An adapter is attached only when
            // prepare is non-null and non-empty; otherwise any earlier adapter stays.
            binding.tipRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            if (it.prepare != null && it.prepare.size > 0) {
                val list = mutableListOf<String>()
                list.addAll(it.prepare)
                val adapter = PreviewTipAdapter(R.layout.item_preview_tip, list)
                binding.tipRecycler.adapter = adapter
            }

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.tv_start_skin -> {
                MobclickAgent.onEvent(
                    this, "begin_skincare_course", mapOf("course_source" to "首页课程列表")
                )
                startActivity(
                    Intent(
                        this,
                        StartCourseActivity::class.java
                    ).putExtra("cid", cid).putExtra("course_name", course_name)
                )
                // Finishing here means that backing out of StartCourseActivity does not return to
                // this preview.
                finish()
            }
            R.id.tv_skin_device_1 -> {
                MobclickAgent.onEvent(
                    this,
                    "buy_skincare_equipment",
                    mapOf("equipment_type" to binding.tvSkinDevice1.text.toString())
                )
                jumpWechat(1)
            }
            R.id.tv_skin_device_2 -> {
                MobclickAgent.onEvent(
                    this,
                    "buy_skincare_equipment",
                    mapOf("equipment_type" to binding.tvSkinDevice2.text.toString())
                )
                jumpWechat(2)
            }
        }
    }

    /**
     * Maps the button number to its stored link. Any other number, or an empty link, returns
     * without any action.
     */
    private fun jumpWechat(shopNum: Int) {
        val link = when (shopNum) {
            1 -> {
                shop_link1
            }
            2 -> {
                shop_link2
            }
            else -> {
                ""
            }
        }
        if (TextUtils.isEmpty(link)) {
            return
        }
        // Checks through UMShareAPI that WeChat is installed before building the request;
        // otherwise it shows a toast.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            val iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID"
            // The product link becomes the page path inside the mini program named by userName,
            // launched as the release type.
            req.path = link
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            iwxapi.sendReq(req)
        } else {
            toast("未安装微信")
        }
    }

    /**
     * Page tracking pairs with the onPageEnd and onPause calls in onPause.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("课程预览页")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("课程预览页")
        MobclickAgent.onPause(this)
    }
}
