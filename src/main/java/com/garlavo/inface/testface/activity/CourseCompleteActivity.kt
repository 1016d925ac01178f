/*
 * Shows the end-of-session screen for a care course, using the self_number passed in the launching
 * intent. It offers either a plain back or a return to MainHeadActivity.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.view.View
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityCourseCompleteBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

class CourseCompleteActivity : BaseMvvmActivity<UserViewModel>() {
    lateinit var binding: ActivityCourseCompleteBinding
    private var self_number = 0
    override fun setContentView() {
        binding = ActivityCourseCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        // Defaults to 0 when the extra is missing. The text adds one, so a self_number of 2 is
        // shown as session 3.
        self_number = intent.getIntExtra("self_number", 0)
        binding.ivBack.setOnClickListener(this)
        binding.tvReturn.setOnClickListener(this)
        binding.tvSelfNumber.text = "已完成第${self_number + 1}次护理！"
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.iv_back ->{
                finish()
            }
            R.id.tv_return ->{
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainHeadActivity in the task to the
                // top and removes the activities above it; this screen then finishes as well.
                startActivity(Intent(this,MainHeadActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }
        }
    }

    /**
     * Page tracking pairs with the onPageEnd and onPause calls in onPause.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("护理结束页")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("护理结束页")
        MobclickAgent.onPause(this)
    }
}
