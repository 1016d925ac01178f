/*
 * Hosts the main screen: a ViewPager of three fragments whose pages change only through the bottom
 * bar, plus page analytics and zoom transitions. The stored app_token is read into token in init
 * and again in onNewIntent. onClick checks it, so while it is empty the course and mine buttons
 * open FirstActivity instead of their page. A tokenMsg extra makes init open FirstActivity after a
 * short delay. The nested NetworkChangeReceiver, registered at most once by initNetwork, logs each
 * connectivity change and asks the system for a Wi-Fi network with internet, binding the process
 * to it once one is available.
 */
package com.garlavo.inface.testface.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.adapter.MainHomePagerAdapter
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityMainHeadBinding
import com.garlavo.inface.testface.fragment.CourseFragment
import com.garlavo.inface.testface.fragment.DeviceFragment
import com.garlavo.inface.testface.fragment.MineFragment
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.util.log
import com.garlavo.inface.testface.util.setImmersiveModeWithBgColor
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

class MainHeadActivity : BaseMvvmActivity<UserViewModel>() {
    /**
     * Empty means logged out; onClick checks it before every course or mine tap, but never for the
     * device tab.
     */
    private var token = ""
    private lateinit var binding: ActivityMainHeadBinding
    private lateinit var deviceFragment: Fragment
    private lateinit var courseFragment: Fragment
    private lateinit var mineFragment: Fragment
    private lateinit var fragments: MutableList<Fragment>
    override fun setContentView() {
        binding = ActivityMainHeadBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_device -> {
                clickBtm(0)
            }
            R.id.ll_course -> {
                if (TextUtils.isEmpty(token)) {
                    startActivity(Intent(this, FirstActivity::class.java))
                } else {
                    clickBtm(1)
                }
            }
            R.id.ll_mefragment -> {
                if (TextUtils.isEmpty(token)) {
                    startActivity(Intent(this, FirstActivity::class.java))
                } else {
                    clickBtm(2)
                }
            }
        }
    }

    /**
     * Stays null until initNetwork runs, which relies on that null to register the receiver only
     * once.
     */
    private var networkChangeReceiver: NetworkChangeReceiver? = null
    private var intentFilter: IntentFilter? = null
    private var tokenMsg = false
    override fun init() {
        window.setImmersiveModeWithBgColor()
        token = ShareUtil.getString("app_token").toString()
        //是否是token过期，如果是则提醒
        tokenMsg = intent.getBooleanExtra("tokenMsg", false)
        // tokenMsg is read only in init, not in onNewIntent, so this prompt to log in again
        // happens on creation only.
        if (tokenMsg) {
            log("登录状态失效，请重新登录")
            // Posting with a 500 ms delay makes FirstActivity open after init has returned and the
            // pager has been set up.
            binding.llDevice.postDelayed({
                startActivity(Intent(this, FirstActivity::class.java))
            }, 500)
        }
        initFragments()

        binding.llCourse.setOnClickListener(this)
        binding.llDevice.setOnClickListener(this)
        binding.llMefragment.setOnClickListener(this)

        val adapter = MainHomePagerAdapter(this, fragments)
        binding.viewpager.setAdapter(adapter)
        // With swiping off, clickBtm is the only way the page changes, which keeps the bar state
        // matched to the shown page.
        binding.viewpager.setUserInputEnabled(false)
        // Starts on page 0 without checking token, so the device page is reachable even when
        // logged out.
        clickBtm(0)
    }

    private fun initFragments() {
        // The adapter builds the pages by index (0 Device, 1 Course, 2 Mine); this list only gives
        // their count.
        fragments = ArrayList()
        deviceFragment = DeviceFragment()
        mineFragment = MineFragment()
        courseFragment = CourseFragment()
        fragments.add(deviceFragment)
        fragments.add(mineFragment)
        fragments.add(courseFragment)
    }

    /**
     * Moves the pager to index, then marks one icon selected. For example, clickBtm(2) selects
     * igMine, colors tvMine color_f2886f and sets tvDevice to color_333. No course text view is
     * colored here. An index outside 0 to 2 moves the pager but leaves the bar untouched.
     */
    private fun clickBtm(index: Int) {
        binding.viewpager.setCurrentItem(index)
        when (index) {
            0 -> {
                binding.igDevice.setSelected(true)
                binding.tvDevice.setTextColor(resources.getColor(R.color.color_f2886f))
                binding.igCourse.setSelected(false)
                binding.igMine.setSelected(false)
                binding.tvMine.setTextColor(resources.getColor(R.color.color_333))
            }
            1 -> {
                binding.igDevice.setSelected(false)
                binding.tvDevice.setTextColor(resources.getColor(R.color.color_333))
                binding.igCourse.setSelected(true)
                binding.igMine.setSelected(false)
                binding.tvMine.setTextColor(resources.getColor(R.color.color_333))
            }
            2 -> {
                binding.igDevice.setSelected(false)
                binding.tvDevice.setTextColor(resources.getColor(R.color.color_333))
                binding.igCourse.setSelected(false)
                binding.igMine.setSelected(true)
                binding.tvMine.setTextColor(resources.getColor(R.color.color_f2886f))
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // init does not run again when an existing instance receives a new intent, so the token is
        // reread here to unlock the course and mine tabs after a login.
        token = ShareUtil.getString("app_token").toString()
        log("onNewIntent")
    }

    private fun initNetwork() {
        //动态注册监听网络广播
        if (null == networkChangeReceiver) {
            intentFilter = IntentFilter()
            // This connectivity-change broadcast action is what NetworkChangeReceiver is
            // registered for.
            intentFilter!!.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            networkChangeReceiver = NetworkChangeReceiver()
            registerReceiver(
                networkChangeReceiver,
                intentFilter
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only request code 1 is examined; permissions and grantResults are parallel arrays,
            // so index i names the permission whose result is checked.
            1 -> if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        val permissionName = permissions[i]
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The same zoom pair is applied here and in finish, so both starting and leaving this
        // screen use it.
        overridePendingTransition(
            R.anim.zoom_enter,
            R.anim.zoom_exit
        )
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.zoom_enter,
            R.anim.zoom_exit
        )
    }

    class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //获取联网状态的NetworkInfo对象
            val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network this is null and the broadcast is ignored.
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                var name = ""
                // name stays empty for types other than Wi-Fi and mobile; typeName gives "WIFI" or
                // "MOBILE" for these two.
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    name = networkInfo.typeName
                } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    name = networkInfo.typeName
                }
                log("aaa==>$name")
                log("==>${networkInfo.detailedState}")
                // NetworkRequest and requestNetwork need API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val manager = context
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val builder = NetworkRequest.Builder()
                    // Case-sensitive match against typeName; only on a match is the current SSID
                    // logged, which prints null when connectionInfo is null.
                    if (name.equals("WIFI", false)) {
                        //获取当前wifi名称
                        val wm =
                            context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        val connectionInfo = wm.connectionInfo
                        log("wifiId===" + connectionInfo?.ssid)
                    }
                    // The request asks for Wi-Fi with internet whatever the current network type,
                    // and each broadcast files a new request with a new callback.
                    builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    val request = builder.build()
                    manager.requestNetwork(request, object : ConnectivityManager.NetworkCallback() {
                        override fun onAvailable(network: Network) {
                            super.onAvailable(network)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Routes the whole process's traffic through the granted Wi-Fi
                                // network; bindProcessToNetwork exists from API 23.
                                manager.bindProcessToNetwork(network)
                            }
                        }
                    })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //页面开始
        MobclickAgent.onPageStart("主页面");
        //可以统计Activity的生命周期
        //统计时长
        MobclickAgent.onResume(this);
    }

    override fun onPause() {
        // onPageEnd uses the same label as onPageStart, so each visit counts as one page session.
        super.onPause()
        //结束统计
        MobclickAgent.onPageEnd("主页面");
        MobclickAgent.onPause(this);
    }
}
