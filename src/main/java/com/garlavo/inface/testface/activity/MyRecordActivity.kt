/*
 * Shows the user's skin-test reports in a vertical list backed by reportList, which RecordAdapter
 * receives by reference. init issues one page request to UserViewModel and observes
 * pageReportData. Non-empty data is appended to reportList and the adapter is told to redraw;
 * otherwise the empty placeholder replaces the list. Item taps come back through RecordAdapter's
 * callback with a report id, which is logged and forwarded to ReportResultActivity.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.adapter.RecordAdapter
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityMyRecordBinding
import com.garlavo.inface.testface.entity.PageReport
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

class MyRecordActivity : BaseMvvmActivity<UserViewModel>() {

    private var recordAdapter: RecordAdapter? = null
    lateinit var reportList: MutableList<PageReport>

    lateinit var binding : ActivityMyRecordBinding

    override fun setContentView() {
        binding = ActivityMyRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        reportList = ArrayList()
        binding.ivBack.setOnClickListener(this)

        binding.recordRecycler.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        // The adapter keeps this same list object, so rows later added to reportList show up only
        // after the adapter is notified.
        recordAdapter = RecordAdapter(this, reportList)
        binding.recordRecycler.setAdapter(recordAdapter)

        mViewModel.getPageReport(100, 1)
        mViewModel.pageReportData.observe(this) {
            if (it.data != null && it.data.size > 0) {
                binding.llempty.setVisibility(View.GONE)
                binding.recordRecycler.setVisibility(View.VISIBLE)
                reportList.addAll(it.data)

                // A full refresh is needed because items were added to the shared list directly,
                // not through the adapter.
                recordAdapter?.notifyDataSetChanged()
            } else {
                binding.llempty.setVisibility(View.VISIBLE)
                binding.recordRecycler.setVisibility(View.GONE)
            }
        }

        // Taps reach this callback only once rows are on screen, so registering it after the
        // observer still catches every click.
        recordAdapter?.setonClickItemCallback(object : RecordAdapter.OnClickItemCallback {
            override fun onCilckCallback(rid: String) {
                MobclickAgent.onEvent(this@MyRecordActivity,"scan_skin_report",
                    mapOf("scan_source" to "测肤记录"))
                startActivity(
                    Intent(this@MyRecordActivity, ReportResultActivity::class.java)
                        .putExtra("rid", rid)
                )
            }
        })

    }

    override fun onClick(v: View) {
        // Unlike the course screen, this one lets the base onClick handle every view before
        // checking for the back button.
        super.onClick(v)
        when (v.id) {

            R.id.iv_back -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("测肤记录页")//手动埋点页面开始
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("测肤记录页")//手动埋点页面结束
        MobclickAgent.onPause(this)
    }
}
