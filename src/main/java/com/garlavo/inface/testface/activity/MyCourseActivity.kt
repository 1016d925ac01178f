/*
 * Shows the user's courses in a vertical list fed by UserViewModel.userCourseData. It switches
 * between that list and an empty placeholder depending on whether the response holds any items.
 * init builds the adapter over courselist, makes one course request and then observes the
 * LiveData. Each emission with data appends to courselist, pushes the list into the adapter and
 * adds a footer. Tapping a row logs an analytics event and opens CoursePreviewActivity for that
 * row's cid, and page-level analytics bracket onResume and onPause.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.adapter.CourseListAdapter
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityMyCourseBinding
import com.garlavo.inface.testface.entity.PageCourse
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

class MyCourseActivity : BaseMvvmActivity<UserViewModel>() {
    /**
     * Backs both the adapter and the item click handler, so a tapped position is looked up in this
     * same list.
     */
    private lateinit var courselist: MutableList<PageCourse>

    private var courseadapter: CourseListAdapter? = null
    lateinit var binding: ActivityMyCourseBinding

    override fun setContentView() {
        // binding must be assigned here before init runs, because init reads its views.
        binding =ActivityMyCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun init() {
        courselist = ArrayList()
        binding.ivBack.setOnClickListener(this)

        binding.coureseList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))

        courseadapter = CourseListAdapter(R.layout.item_course_list, courselist)
        binding.coureseList.setAdapter(courseadapter)

        courseadapter?.setOnItemClickListener { adapter, view, position ->
            MobclickAgent.onEvent(
                this@MyCourseActivity,
                "scan_skincare_course",
                mapOf("course_source" to "我的课程列表")
            )
            startActivity(
                Intent(this@MyCourseActivity, CoursePreviewActivity::class.java)
                    .putExtra("cid", courselist[position].cid.toString()))
        }

        mViewModel.getUserCourse(50, 1)

        mViewModel.userCourseData.observe(this) {
            // A null data list and an empty one are treated the same way and both show the llempty
            // placeholder.
            if (it.data != null && it.data.size > 0) {
                binding.llempty.visibility = View.GONE
                binding.coureseList.visibility = View.VISIBLE
                courselist.addAll(it.data)

                // setList, since setNewInstance ignores the list the adapter already holds.
                courseadapter?.setList(courselist)

                addFootView()
            } else {
                binding.llempty.visibility = View.VISIBLE
                binding.coureseList.visibility = View.GONE
            }
        }

    }

    /**
     * The footer is inflated with no parent and attached only when courselist already holds rows,
     * which is always true when this is called right after the observer's addAll.
     */
    private fun addFootView() {
        val footview: View?
        if (courselist.size > 0) {

            footview = View.inflate(this, R.layout.course_footview, null)
            if (footview != null) {
                courseadapter?.addFooterView(footview)
            }

        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("我的课程页")//手动埋点页面开始
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("我的课程页")//手动埋点页面结束
        MobclickAgent.onPause(this)
    }
}
