/*
 * Drives the home course screen: a header with the cached avatar and nickname, the last skin
 * report's summary and tags, a short course list, and buttons that open the face-photo dialog, the
 * full course list or the last report. initViews wires the views and registers two LiveData
 * observers on UserViewModel. When a stored app token is non-empty, onResume asks the view model
 * for the last report and a course page, and the observers render the results. The report observer
 * also stores rid, which the my-plan button passes to ReportResultActivity, so that button sends
 * an empty rid until a found report has arrived.
 */
package com.garlavo.inface.testface.fragment

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.utils.TextUtils
import com.bumptech.glide.Glide
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.activity.AllCourseActivity
import com.garlavo.inface.testface.activity.CameraRecordActivity
import com.garlavo.inface.testface.activity.CoursePreviewActivity
import com.garlavo.inface.testface.activity.ReportResultActivity
import com.garlavo.inface.testface.adapter.CourseListAdapter
import com.garlavo.inface.testface.base.BaseMvvmFragment
import com.garlavo.inface.testface.databinding.CourseFragmentBinding
import com.garlavo.inface.testface.entity.PageCourse
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.garlavo.inface.testface.widget.RecordFaceDialogFragment
import com.umeng.analytics.MobclickAgent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CourseFragment: BaseMvvmFragment<UserViewModel>(),
    View.OnClickListener {

    /**
     * Id of the last found report; stays empty until lastReportData delivers is_found, and is sent
     * as the rid extra when tv_my_plan is clicked.
     */
    private var rid = ""
    /**
     * Read again on every onResume; when it is empty no requests are made and the no-record layout
     * is shown.
     */
    private var token = ""
    lateinit var binding: CourseFragmentBinding

    /**
     * Created in initViews before the observers are registered, so the course observer always has
     * an adapter to hand its data to.
     */
    private var courseadapter: CourseListAdapter? = null
    /**
     * Backing list for both the adapter and the item-click lookup; initViews assigns it first, and
     * the course observer replaces it with a copy of at most five items.
     */
    private lateinit var courselist:MutableList<PageCourse>



    override fun setFragmentView(): View {
        binding = CourseFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(view: View) {
        courselist  = ArrayList()
        activity?.let {
            // The cached avatar and nickname fill the header at once, before the network report
            // arrives; the report's user_info can later overwrite both.
            val img=ShareUtil.getString("img",it).toString()
            if(!TextUtils.isEmpty(img)){
                Glide.with(it).load(img).placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default).into(binding.igHeadimg)
            }
            val nickName=ShareUtil.getString("nick_name",it).toString()
            if(!TextUtils.isEmpty(nickName)){
                binding.tvNikename.text="Hi，$nickName"
            }else{
                // Without a stored nickname the greeting is only Hi.
                binding.tvNikename.text = "Hi"
            }
        }
        binding.llPicRecord.setOnClickListener(this)
        binding.llAllcourse.setOnClickListener(this)
        binding.tvRetryTest.setOnClickListener (this)
        binding.tvMyPlan.setOnClickListener (this)

        binding.coureseList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        courseadapter = CourseListAdapter(R.layout.item_course_list, courselist)
        binding.coureseList.adapter = courseadapter

        // Registered with the fragment as lifecycle owner, so LiveData delivers updates only while
        // the fragment is at least started and removes the observer when it is destroyed.
        mViewModel.lastReportData.observe(this,{
            if(it.user_info!=null){
                Glide.with(this).load(it.user_info.avatar).placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default).into(binding.igHeadimg)
                binding.tvNikename.text="Hi，${it.user_info.name}"
            }
            // is_found switches between two layouts. With a report, the summary block and the
            // days-since-last-test label are shown and the skin type, tone and sensitivity fields
            // are filled. Without one, only the no-record block is shown.
            if(it.is_found){
                binding.llNorecordDate.visibility = View.GONE
                binding.llDate.visibility = View.VISIBLE
                binding.recFordDay.visibility = View.VISIBLE
                binding.recFordDay.text = "距离上次检测${it.data.last_time}天"
                binding.tvSkinType.text = it.data.skin_type
                binding.tvSkinColor.text = it.data.skintone
                binding.tvSensitivity.text = it.data.sensitivity
                rid = it.data.rid
                // A null or empty tag list skips setTags, so the tag views keep whatever
                // visibility and text they had before.
                if(it.data.tags!=null&&it.data.tags.size>0){
                    setTags(it.data.tags)
                }
            }else{
                binding.llNorecordDate.visibility = View.VISIBLE
                binding.llDate.visibility = View.GONE
                binding.recFordDay.visibility = View.GONE
            }
        })

        // A null or empty data list leaves the current course list and the all-course entry
        // unchanged.
        mViewModel.pageCourseData.observe(this,{
            if(it.data!=null){
                if(it.data.size>0){
                    // More than five courses enables the all-course entry and shows its arrow. For
                    // example, 8 courses enable it and the list keeps the first 5, while 4 courses
                    // disable it and all 4 are shown.
                    if(it.data.size>5){
                        binding.igNext.visibility = View.VISIBLE
                        binding.llAllcourse.isEnabled = true
                    }else{
                        binding.igNext.visibility = View.GONE
                        binding.llAllcourse.isEnabled = false
                    }
                    courselist.clear()
                    courselist.addAll(it.data)
                    // take() may return an immutable list, so copy it before it is cleared again
                    courselist = courselist.take(5).toMutableList()
                    // The adapter gets the same list object that the item-click handler indexes,
                    // so click positions line up with the shown rows.
                    courseadapter?.setNewInstance(courselist)
                }
            }
        })

        // position indexes courselist, which holds at most five courses; the course's cid is sent
        // to CoursePreviewActivity as a string extra.
        courseadapter?.setOnItemClickListener{ adapter, view, position ->
            MobclickAgent.onEvent(activity,"scan_skincare_course", mapOf("course_source" to "首页课程列表"))
            val intent = Intent(activity, CoursePreviewActivity::class.java)
            startActivity(intent.putExtra("cid", courselist[position].cid.toString()))
        }
    }

    override fun onClick(v: View?) {
        // The photo-record row and the retry button both open the same record dialog; clicks on
        // any other view match no branch and do nothing.
        when (v?.id) {
            R.id.ll_pic_record -> {
                showStartRecordDialog()
            }
            R.id.ll_allcourse -> {
                startActivity(Intent(activity, AllCourseActivity::class.java))
            }
            R.id.tv_my_plan->{
                MobclickAgent.onEvent(activity,"scan_skin_report", mapOf("scan_source" to "我的方案"))
                startActivity(Intent(activity, ReportResultActivity::class.java).putExtra("rid", rid))
            }
            R.id.tv_retry_test->{
                showStartRecordDialog()
            }
        }
    }


    /**
     * Shows a dialog that asks whose face to photograph. Each callback logs the same type event,
     * then an event naming the target, and starts CameraRecordActivity with is_owner 1 for the
     * user or 0 for a friend.
     */
    private fun showStartRecordDialog() {
        val dialog = RecordFaceDialogFragment()
        dialog.setOnOnClickRecordFaceCallback(object : RecordFaceDialogFragment.OnClickRecordFaceCallback {
            override fun onClickMine() {
                MobclickAgent.onEvent(activity,"customized_skincare", mapOf("customize_type" to "拍照测肤"))
                MobclickAgent.onEvent(activity,"customized_skincare", mapOf("test_skin_object" to "自己"))
                startActivity(Intent(activity, CameraRecordActivity::class.java).putExtra("is_owner", 1))
            }

            override fun onClickFriend() {
                MobclickAgent.onEvent(activity,"customized_skincare", mapOf("customize_type" to "拍照测肤"))
                MobclickAgent.onEvent(activity,"customized_skincare", mapOf("test_skin_object" to "朋友"))
                startActivity(Intent(activity, CameraRecordActivity::class.java).putExtra("is_owner", 0))
            }
        })
        dialog.show(childFragmentManager)
    }


    /**
     * 设置肤质标签
     */
    private fun setTags(tagList: List<String>) {
        // All nine tag views are hidden first, so a shorter list never leaves tags from an earlier
        // call visible.
        binding.tvDesc1.visibility = View.GONE
        binding.tvDesc2.visibility = View.GONE
        binding.tvDesc3.visibility = View.GONE
        binding.tvDesc4.visibility = View.GONE
        binding.tvDesc5.visibility = View.GONE
        binding.tvDesc6.visibility = View.GONE
        binding.tvDesc7.visibility = View.GONE
        binding.tvDesc8.visibility = View.GONE
        binding.tvDesc9.visibility = View.GONE
        // Each count maps to fixed slots in the nine-view layout. For example, 2 tags fill slots 1
        // and 5; 3 tags fill 1, 5 and 9; 4 tags fill 1, 2, 5 and 6; 6 tags fill 1, 2, 3, 5, 6 and
        // 7. Odd counts below nine put the last tag in slot 9.
        when (tagList.size) {
            1 -> {
                // A single tag goes to slot 9 alone rather than slot 1.
                binding.tvDesc9.visibility = View.VISIBLE
                binding.tvDesc9.text = tagList[0]
            }
            2 -> {
                binding.tvDesc1.visibility = View.VISIBLE
                binding.tvDesc1.text = tagList[0]
                binding.tvDesc5.visibility = View.VISIBLE
                binding.tvDesc5.text = tagList[1]
            }
            3 -> {
                binding.tvDesc1.visibility = View.VISIBLE
                binding.tvDesc1.text = tagList[0]
                binding.tvDesc5.visibility = View.VISIBLE
                binding.tvDesc5.text = tagList[1]
                binding.tvDesc9.visibility = View.VISIBLE
                binding.tvDesc9.text = tagList[2]
            }
            4 -> {
                binding.tvDesc1.visibility = View.VISIBLE
                binding.tvDesc1.text = tagList[0]
                binding.tvDesc2.visibility = View.VISIBLE
                binding.tvDesc2.text = tagList[1]
                binding.tvDesc5.visibility = View.VISIBLE
                binding.tvDesc5.text = tagList[2]
                binding.tvDesc6.visibility = View.VISIBLE
                binding.tvDesc6.text = tagList[3]
            }
            5 -> {
                binding.tvDesc1.visibility = View.VISIBLE
                binding.tvDesc1.text = tagList[0]
                binding.tvDesc2.visibility = View.VISIBLE
                binding.tvDesc2.text = tagList[1]
                binding.tvDesc5.visibility = View.VISIBLE
                binding.tvDesc5.text = tagList[2]
                binding.tvDesc6.visibility = View.VISIBLE
                binding.tvDesc6.text = tagList[3]
                binding.tvDesc9.visibility = View.VISIBLE
                binding.tvDesc9.text = tagList[4]
            }
            6 -> {
                binding.tvDesc1.visibility = View.VISIBLE
                binding.tvDesc1.text = tagList[0]
                binding.tvDesc2.visibility = View.VISIBLE
                binding.tvDesc2.text = tagList[1]
                binding.tvDesc3.visibility = View.VISIBLE
                binding.tvDesc3.text = tagList[2]
                binding.tvDesc5.visibility = View.VISIBLE
                binding.tvDesc5.text = tagList[3]
                binding.tvDesc6.visibility = View.VISIBLE
                binding.tvDesc6.text = tagList[4]
                binding.tvDesc7.visibility = View.VISIBLE
                binding.tvDesc7.text = tagList[5]
            }
            7 -> {
                binding.tvDesc1.visibility = View.VISIBLE
                binding.tvDesc1.text = tagList[0]
                binding.tvDesc2.visibility = View.VISIBLE
                binding.tvDesc2.text = tagList[1]
                binding.tvDesc3.visibility = View.VISIBLE
                binding.tvDesc3.text = tagList[2]
                binding.tvDesc5.visibility = View.VISIBLE
                binding.tvDesc5.text = tagList[3]
                binding.tvDesc6.visibility = View.VISIBLE
                binding.tvDesc6.text = tagList[4]
                binding.tvDesc7.visibility = View.VISIBLE
                binding.tvDesc7.text = tagList[5]
                binding.tvDesc9.visibility = View.VISIBLE
                binding.tvDesc9.text = tagList[6]
            }
            // Eight and nine tags fill the slots in order, 1 through 8 or 1 through 9.
            8 -> {
                binding.tvDesc1.visibility = View.VISIBLE
                binding.tvDesc1.text = tagList[0]
                binding.tvDesc2.visibility = View.VISIBLE
                binding.tvDesc2.text = tagList[1]
                binding.tvDesc3.visibility = View.VISIBLE
                binding.tvDesc3.text = tagList[2]
                binding.tvDesc4.visibility = View.VISIBLE
                binding.tvDesc4.text = tagList[3]
                binding.tvDesc5.visibility = View.VISIBLE
                binding.tvDesc5.text = tagList[4]
                binding.tvDesc6.visibility = View.VISIBLE
                binding.tvDesc6.text = tagList[5]
                binding.tvDesc7.visibility = View.VISIBLE
                binding.tvDesc7.text = tagList[6]
                binding.tvDesc8.visibility = View.VISIBLE
                binding.tvDesc8.text = tagList[7]
            }
            9 -> {
                binding.tvDesc1.visibility = View.VISIBLE
                binding.tvDesc1.text = tagList[0]
                binding.tvDesc2.visibility = View.VISIBLE
                binding.tvDesc2.text = tagList[1]
                binding.tvDesc3.visibility = View.VISIBLE
                binding.tvDesc3.text = tagList[2]
                binding.tvDesc4.visibility = View.VISIBLE
                binding.tvDesc4.text = tagList[3]
                binding.tvDesc5.visibility = View.VISIBLE
                binding.tvDesc5.text = tagList[4]
                binding.tvDesc6.visibility = View.VISIBLE
                binding.tvDesc6.text = tagList[5]
                binding.tvDesc7.visibility = View.VISIBLE
                binding.tvDesc7.text = tagList[6]
                binding.tvDesc8.visibility = View.VISIBLE
                binding.tvDesc8.text = tagList[7]
                binding.tvDesc9.visibility = View.VISIBLE
                binding.tvDesc9.text = tagList[8]
            }
            else -> {
                // Ten or more tags show only the first nine. This branch is not reached with an
                // empty list from the report observer, which calls setTags only when the size is
                // above zero.
                binding.tvDesc1.visibility = View.VISIBLE
                binding.tvDesc1.text = tagList[0]
                binding.tvDesc2.visibility = View.VISIBLE
                binding.tvDesc2.text = tagList[1]
                binding.tvDesc3.visibility = View.VISIBLE
                binding.tvDesc3.text = tagList[2]
                binding.tvDesc4.visibility = View.VISIBLE
                binding.tvDesc4.text = tagList[3]
                binding.tvDesc5.visibility = View.VISIBLE
                binding.tvDesc5.text = tagList[4]
                binding.tvDesc6.visibility = View.VISIBLE
                binding.tvDesc6.text = tagList[5]
                binding.tvDesc7.visibility = View.VISIBLE
                binding.tvDesc7.text = tagList[6]
                binding.tvDesc8.visibility = View.VISIBLE
                binding.tvDesc8.text = tagList[7]
                binding.tvDesc9.visibility = View.VISIBLE
                binding.tvDesc9.text = tagList[8]
            }
        }
    }


    /**
     * Runs on every resume, so returning from the camera, report or course screens refreshes both
     * the report and the course list.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("课程")
        token = ShareUtil.getString("app_token").toString()
        if(TextUtils.isEmpty(token)){
            // Only these three views are reset; the header, tags and course list keep whatever
            // earlier results had filled in.
            binding.llNorecordDate.visibility = View.VISIBLE
            binding.llDate.visibility = View.GONE
            binding.recFordDay.visibility = View.GONE
        }else{
            mViewModel.getLastReport()
            // The arguments 10, 1 and true are passed through unchanged; however many courses the
            // page returns, the observer shows at most five.
            mViewModel.getPageCourse(10, 1, true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the analytics page session that onResume opened under the same page name.
        MobclickAgent.onPageEnd("课程")
    }
}
