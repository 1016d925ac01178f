/*
 * Shows the user's connected devices on a static screen. The back button closes it, and tapping
 * the blackhead-device row logs a check_equipment analytics event before opening
 * AboutDeviceActivity. onResume and onPause report page start and end to the analytics SDK under
 * the same page name.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.view.View
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseActivity
import com.garlavo.inface.testface.databinding.ActivityConnectedDeviceBinding
import com.umeng.analytics.MobclickAgent

class MyDeviceActivity : BaseActivity() {
    lateinit var binding: ActivityConnectedDeviceBinding

    override fun setContentView() {
        binding = ActivityConnectedDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Listeners are wired while the content is set because this activity has no separate init
        // step, and both views route to onClick below.
        binding.ivBack.setOnClickListener(this)
        binding.rlBlackheadDevice.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.rl_blackhead_device -> {
                MobclickAgent.onEvent(this@MyDeviceActivity, "check_equipment",
                    mapOf("equipment_type" to "黑头仪"))
                startActivity(Intent(this@MyDeviceActivity, AboutDeviceActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("我的设备")//手动埋点页面开始
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("我的设备")//手动埋点页面结束
        MobclickAgent.onPause(this)
    }
}
