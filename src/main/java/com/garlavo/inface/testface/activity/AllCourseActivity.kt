/*
 * Lists skincare courses fetched through UserViewModel and opens a preview for the one tapped.
 * init builds an empty list and adapter, calls getPageCourse(50, 1) and observes pageCourseData.
 * Each non-empty result is appended to courselist, passed to the adapter and followed by a footer
 * view. onResume and onPause report page start and end to analytics in matching pairs.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.adapter.CourseListAdapter
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityAllCourseBinding
import com.garlavo.inface.testface.entity.PageCourse
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

class AllCourseActivity : BaseMvvmActivity<UserViewModel>() {
    lateinit var binding: ActivityAllCourseBinding
    private var courseadapter: CourseListAdapter? = null

    private lateinit var courselist: MutableList<PageCourse>

    override fun setContentView() {
        binding = ActivityAllCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        courselist = ArrayList()
        binding.ivBack.setOnClickListener(this)
        binding.coureseList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        courseadapter =
            CourseListAdapter(
                R.layout.item_course_list,
                courselist
            )
        binding.coureseList.adapter = courseadapter
        // i is the tapped position and indexes courselist, the list given to the adapter. An
        // analytics event records that this list was the source, and the course's cid is passed to
        // CoursePreviewActivity as a string extra named cid.
        courseadapter?.setOnItemClickListener { _, _, i ->
            MobclickAgent.onEvent(this, "scan_skincare_course",
                mapOf("course_source" to "全部课程列表"))
            val intent = Intent(this, CoursePreviewActivity::class.java)
            startActivity(intent.putExtra("cid", courselist[i].cid.toString()))
        }
        mViewModel.getPageCourse(50, 1)
        mViewModel.pageCourseData.observe(this, {
            // Null or empty data leaves the list and footer untouched. A non-empty result is
            // appended rather than replacing what is there, so each later delivery adds its items
            // again and another footer view.
            if (it.data != null && it.data.size > 0) {
                courselist.addAll(it.data)
                courseadapter?.setList(courselist)
                addFootView()
            }
        })
    }

    private fun addFootView() {
        // The footer is added only when courselist holds at least one course.
        if (courselist.size > 0) {
            val view = View.inflate(this, R.layout.course_footview, null)
            courseadapter?.addFooterView(view)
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
        MobclickAgent.onPageStart("全部课程页")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("全部课程页")
        MobclickAgent.onPause(this)
    }
}
