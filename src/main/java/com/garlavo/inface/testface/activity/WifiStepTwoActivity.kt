/*
 * Keeps a Wi-Fi setup screen open until the device link reports a connection, then closes it.
 * After the layout is inflated, init starts a background thread that polls LWAPIManeger's
 * connectStatic and, when that is true, LeweiLib23.getAdcSta. The thread passes results to the
 * main thread only as GETADC or GETWIFINOT messages on uiHandler, and a GETADC message finishes
 * the activity. The loop and onDestroy share stopGetAdcSta, which ends polling. The settings
 * button opens the system Wi-Fi screen so the user can pick a network there, while
 * gotoConnectOurWifi scans and adds a matching network through WifiAdmin.
 */
package com.garlavo.inface.testface.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.View
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityWifiSetpTwoBinding
import com.garlavo.inface.testface.util.LWLogUtils
import com.garlavo.inface.testface.util.WifiAdmin
import com.garlavo.inface.testface.util.log
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.lewei.lib.LWAPIManeger
import com.lewei.lib.LeweiLib23
import com.umeng.analytics.MobclickAgent

class WifiStepTwoActivity : BaseMvvmActivity<UserViewModel>() {
    lateinit var binding: ActivityWifiSetpTwoBinding
    lateinit var thread: Thread
    /**
     * Written by the polling thread on every pass and holds the last value read from LWAPIManeger.
     */
    var connectStatic = false
    private val GETADC = 7
    private var stopGetAdcSta = false
    /**
     * Stays -1 until the first read made while connected, and any other value triggers GETADC.
     */
    private var adcSta = -1
    private val GETWIFINOT = 21
    /**
     * The activity itself is the click listener for both buttons, and onClick dispatches by view
     * id.
     */
    override fun setContentView() {
        binding = ActivityWifiSetpTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.icClose.setOnClickListener(this)
        binding.btnToWifi.setOnClickListener(this)
    }

    override fun init() {
        startConnectStaticThread()
    }

    private fun startConnectStaticThread() {
        thread = Thread {
            LWLogUtils.e("adcSta=init")
            // Each connected pass sleeps twice, once inside the branch and once after it, so
            // polling runs every 6 seconds while connected and every 3 seconds otherwise. An
            // interrupt is only logged and the loop carries on, so only stopGetAdcSta can end it.
            while (!stopGetAdcSta) {
                connectStatic = LWAPIManeger.getInstance().connectStatic
                if (connectStatic) {
                    adcSta = LeweiLib23.getAdcSta()
                    if (adcSta != -1) {
                        // Sent on every connected pass that reads a value other than -1, so more
                        // than one GETADC can be queued before finish takes effect.
                        uiHandler.sendEmptyMessage(GETADC)
                    }
                    LWLogUtils.e("adcSta=$adcSta")
                    try {
                        Thread.sleep(3000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                } else {
                    // Sent on every disconnected pass, so the handler logs once about every 3
                    // seconds until the link comes up.
                    uiHandler.sendEmptyMessage(GETWIFINOT)
                }
                try {
                    Thread.sleep(3000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        thread.start()
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * activity, which is the main thread. That is why the polling thread posts messages here
     * rather than calling finish itself.
     */
    var uiHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                GETADC -> {
                    log("已连接")
                    this@WifiStepTwoActivity.finish()
                }
                GETWIFINOT -> {
                    log("未连接")
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ic_close -> finish()
            R.id.btn_to_wifi -> {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    /**
     * Acts only when WifiAdmin reports Wi-Fi as enabled. It walks the deduplicated scan list and
     * stops at the first SSID containing "UDU", then builds a configuration for it through
     * WifiAdmin and adds it. If no SSID matches, nothing is added.
     */
    fun gotoConnectOurWifi() {
        if (WifiAdmin.getInstance().checkState() != WifiManager.WIFI_STATE_ENABLED) {
            LWLogUtils.e("gotoConnectOurWifi wifi没有打开")
        } else {
            LWLogUtils.e("gotoConnectOurWifi wifi已经打开了")
            LWLogUtils.e(
                "gotoConnectOurWifi WifiAdmin.getInstance().checkState()="
                        + WifiAdmin.getInstance().checkState()
            )
            val wifiList = wifiList
            LWLogUtils.e("sWifiManager.wifiLit=" + wifiList.size)
            if (wifiList.size > 0) {
                var i = 0
                val size = wifiList.size
                while (i < size) {
                    val scanResult = wifiList[i]
                    if (scanResult.SSID.contains("UDU")) {
                        if (WifiAdmin.getInstance().checkState() == WifiManager.WIFI_STATE_ENABLING) {
                            LWLogUtils.e("gotoConnectOurWifi wifi打开中_WifiManager.WIFI_STATE_ENABLING")
                            break
                        } else {
                            LWLogUtils.e("sWifiManager scanResult.SSID=" + scanResult.SSID)
                            val wifiConfig =
                                WifiAdmin.getInstance().CreateWifiInfo(scanResult.SSID, "XXX", 1)
                            WifiAdmin.getInstance().addNetwork(wifiConfig)
                        }
                        break
                    }
                    i++
                }
            }
        }
    }

    /**
     * Returns the latest scan results with empty SSIDs skipped, keeping only the first entry for
     * each SSID plus capabilities string, in scan order. For example, two "Lab" results with
     * "[WPA2-PSK]" and one "Lab" with "[ESS]" yield two entries. A null or empty scan gives an
     * empty list.
     */
    private val wifiList: List<ScanResult>
        get() {
            val manager =
                applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            val list = manager.scanResults
            val result: MutableList<ScanResult> = ArrayList()
            if (list != null && list.size > 0) {
                val sameWifiSsid: MutableMap<String, Int> = HashMap()
                var i = 0
                val size = list.size
                while (i < size) {
                    val scanResult = list[i]
                    Log.e("aabb00s", "aabb00s搜索的wifi-ssid:" + scanResult.SSID)
                    if (scanResult.SSID.isNotEmpty()) {
                        val key = scanResult.SSID + " " + scanResult.capabilities
                        if (!sameWifiSsid.containsKey(key)) {
                            sameWifiSsid[key] = i
                            result.add(scanResult)
                        }
                    }
                    i++
                }
            } else {
                Log.e("aabb00s", "aabb00s 没有搜索到wifi")
            }
            return result
        }

    /**
     * The page start and end calls pair across onResume and onPause by page name, so both strings
     * must stay identical.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("链接设备-WiFi链接")  //记录页面
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("链接设备-WiFi链接")
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loop stops once it finishes its current pass. Removing every message keeps a queued
        // GETADC from calling finish after destruction.
        stopGetAdcSta = true
        uiHandler.removeCallbacksAndMessages(null)
    }
}
