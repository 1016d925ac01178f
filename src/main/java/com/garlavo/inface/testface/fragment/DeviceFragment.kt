/*
 * Shows whether the device is connected and sends the two connect entries to the login, setup or
 * use screens. initViews starts a background thread that polls LWAPIManeger and LeweiLib23 and
 * posts GETADC or GETWIFINOT to uiHandler, which toggles tvConnected on the thread that owns the
 * handler's Looper. That visibility is the state the parts share: onClick reads it to choose
 * between RecordVideoPhotoActivity and WifiStepOneActivity. The thread runs until onDestroy sets
 * stopGetAdcSta, and onResume and onPause bracket the page for MobclickAgent analytics.
 */
package com.garlavo.inface.testface.fragment

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.activity.BtConnectActivity
import com.garlavo.inface.testface.activity.ChoseModeActivity
import com.garlavo.inface.testface.activity.FirstActivity
import com.garlavo.inface.testface.activity.RecordVideoPhotoActivity
import com.garlavo.inface.testface.activity.WifiStepOneActivity
import com.garlavo.inface.testface.base.BaseMvvmFragment
import com.garlavo.inface.testface.databinding.DeviceFragmentBinding
import com.garlavo.inface.testface.util.LWLogUtils
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.lewei.lib.LWAPIManeger
import com.lewei.lib.LeweiLib23
import com.umeng.analytics.MobclickAgent

/**
 * @Description 设备界面
 */
class DeviceFragment : BaseMvvmFragment<UserViewModel>(), View.OnClickListener {


    /**
     * Set in setFragmentView; uiHandler and onClick both use it, so it must be assigned before any
     * message arrives or any click happens.
     */
    lateinit var binding: DeviceFragmentBinding
    /**
     * The polling thread overwrites this on each pass with the latest connection flag.
     */
    var connectStatic = false
    /**
     * Volatile so the polling thread sees the write that onDestroy makes on the main thread and
     * leaves its loop.
     */
    @Volatile
    private var stopGetAdcSta = false
    /**
     * Reread from ShareUtil on each click; an empty value is treated as not logged in.
     */
    private var token = ""

    /**
     * Built with the no-argument Handler, so it binds to the Looper of the thread that creates the
     * fragment, and handleMessage runs there, where it can touch the views for messages posted
     * from the polling thread.
     */
    var uiHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Sent only when the device reports a state other than -1; the analytics event
                // fires on every such message, so about once per connected poll cycle.
                GETADC -> {
                    MobclickAgent.onEvent(
                        context, "connect_successful",
                        mapOf("equipment_type" to "黑头仪")
                    )
                    binding.tvConnected.visibility = View.VISIBLE
                }
                // INVISIBLE hides the label but keeps its layout space.
                GETWIFINOT -> binding.tvConnected.visibility = View.INVISIBLE
            }
        }
    }

    private val GETADC = 7
    /**
     * Starts at -1, the value the loop treats as no reading, until the first connected poll.
     */
    private var adcSta = -1
    private val GETWIFINOT = 21

    override fun setFragmentView(): View {
        binding = DeviceFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(view: View) {
        binding.btnConnected.setOnClickListener(this)
        binding.llConnectMr.setOnClickListener(this)
        startConnectStaticThread()
    }


    /**
     * Polls the device connection state every few seconds and reports it to [uiHandler].
     */
    private fun startConnectStaticThread() {
        val updateThread = Thread {
            LWLogUtils.e("adcSta=init")
            // Timing differs by branch: a connected pass sleeps twice, about 6000 ms a cycle,
            // while a disconnected pass sleeps once, about 3000 ms. A connected pass where adcSta
            // is -1 sends nothing, so tvConnected keeps its last visibility.
            while (!stopGetAdcSta) {
                connectStatic = LWAPIManeger.getInstance().getConnectStatic()
                if (connectStatic) {
                    adcSta = LeweiLib23.getAdcSta()
                    if (adcSta != -1) {
                        uiHandler.sendEmptyMessage(GETADC)
                    }
                    LWLogUtils.e("adcSta=$adcSta")
                    // An interrupt is only logged and does not end the loop; the loop condition
                    // checks only stopGetAdcSta.
                    try {
                        Thread.sleep(3000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                } else {
                    uiHandler.sendEmptyMessage(GETWIFINOT)
                }
                try {
                    Thread.sleep(3000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        updateThread.start()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_connected -> {
                token = ShareUtil.getString("app_token").toString()
                // Without a stored token the user goes to FirstActivity, whatever the connection
                // state.
                if (TextUtils.isEmpty(token)) {
                    startActivity(Intent(activity, FirstActivity::class.java))
                } else {
                    // The label that uiHandler sets also serves as the connection flag: visible
                    // goes to recording, otherwise to the Wi-Fi setup flow.
                    if (binding.tvConnected.visibility == View.VISIBLE) {
                        MobclickAgent.onEvent(
                            context, "visualization_operate",
                            mapOf("equipment_type" to "黑头仪")
                        )
                        startActivity(Intent(context, RecordVideoPhotoActivity::class.java))
                    } else {
                        startActivity(Intent(context, WifiStepOneActivity::class.java))
                    }
                }
            }
            R.id.ll_connect_mr -> {
                token = ShareUtil.getString("app_token").toString()
                if (TextUtils.isEmpty(token)) {
                    startActivity(Intent(activity, FirstActivity::class.java))
                } else {
                    // Same pattern for the second entry, keyed on tvConnectMr's visibility and
                    // leading to ChoseModeActivity or BtConnectActivity.
                    if (binding.tvConnectMr.visibility == View.VISIBLE) {
                        MobclickAgent.onEvent(
                            context, "visualization_operate",
                            mapOf("equipment_type" to "美容仪")
                        )
                        startActivity(Intent(context, ChoseModeActivity::class.java))
                    } else {
                        startActivity(Intent(context, BtConnectActivity::class.java))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause under the same page name, so the analytics page
        // duration is measured.
        MobclickAgent.onPageStart("设备页")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("设备页")
    }

    /**
     * The polling thread ends with the fragment, after its current sleeps.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopGetAdcSta = true
    }

}
