/*
 * Shows the live frames that LWAPIManeger delivers through its DataCb callbacks, and lets the user
 * take a photo or start a recording. The callbacks and several worker threads never touch views
 * themselves. They post message codes to uiHandler, whose handleMessage updates the layout. They
 * share lastFrame, taking_pic, recordSeconds and the two volatile loop flags. binding is lateinit,
 * so it must be inflated in setContentView before initViews or any handler message reads it, or
 * Kotlin throws.
 */
package com.garlavo.inface.testface.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.Message
import android.view.View

import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseActivity
import com.garlavo.inface.testface.databinding.ActivityRecordVideoPhotoBinding
import com.garlavo.inface.testface.util.Media
import com.garlavo.inface.testface.util.log
import com.lewei.lib.LWAPIManeger
import com.umeng.analytics.MobclickAgent

class RecordVideoPhotoActivity : BaseActivity(), LWAPIManeger.DataCb {
    /**
     * Reset to 0 by startRun, raised once a second by the counter thread, and read on the handler
     * side through RECORDTICK.
     */
    private var recordSeconds: Int = 0
    private var timeCount: Int = 0
    /**
     * Volatile so the initViews loop sees the write made by onBackPressed or onDestroy.
     */
    @Volatile
    private var thisFinish = false
    /**
     * Written on the thread that calls onFrameRecv and read later by the reFreshBmp branch.
     */
    private var lastFrame: Bitmap? = null
    lateinit var binding: ActivityRecordVideoPhotoBinding

    override fun setContentView() {
        binding = ActivityRecordVideoPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }


    /**
     * While true, each reFreshBmp shows the black image instead of lastFrame; the TAKEPHOTO
     * message clears it.
     */
    private  var taking_pic = false
    private var openTime: Long = 0
    private var media:Media?=null
    private var scale = 1f
    /**
     * The when in handleMessage tells messages apart only by these codes, so each must be
     * distinct.
     */
    private val  TAKEPHOTO = 1;
    private val  RECORDSTART = 2;
    private val  RECORDSTARTFAIL = 3;
    private val  RECORDSTOP = 4;
    private val  reFreshBmp = 457;
    private val  moveTip = 347;
    @Volatile
    private var runTime = true
    @Volatile
    private var counterThread: Thread? = null
    private val  RECORDTICK = 5;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * handleMessage runs there and not on the callback threads.
     */
    var uiHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                moveTip -> {
                    val count = timeCount % 3
                }
                reFreshBmp -> {
                    if (taking_pic){
                        binding.playView.setImageResource(R.mipmap.black)
                    }else{
                        binding.playView.setImageBitmap(lastFrame)
                    }
                }
                // Reached from onPhoto whatever the result. It relies on initViews having set
                // media, because of the !!.
                TAKEPHOTO -> {
                    media!!.playShutter()
                    taking_pic = false
                    binding.playCenterRel.visibility = View.VISIBLE
                }
                // Runs only after the library reports success, so the label and timer never change
                // for a start that failed.
                RECORDSTART -> {
                    binding.playRcTime.text = "REC 00:00:00"
                    binding.tvRecordVideo.text = "结束录制"
                    binding.playRcTime.visibility = View.VISIBLE
                    startRun()
                }
                RECORDSTARTFAIL -> {
                    binding.tvRecordVideo.text = "录制视频"
                    binding.playRcTime.visibility = View.GONE
                    runTime = false
                }
                // Stopping and failing to start reset the same views; clearing runTime ends the
                // counter loop.
                RECORDSTOP -> {
                    binding.tvRecordVideo.text = "录制视频"
                    binding.playRcTime.visibility = View.GONE
                    runTime = false
                }
                RECORDTICK -> {
                    setTimeTextView(recordSeconds)
                }

                else -> {
                }
            }
        }
    }

    fun startRun() {
        // RECORDSTOP and RECORDSTARTFAIL clear runTime; the loop notices only after its current
        // one-second sleep. A newer counter replaces it, so a quick stop and start counts once.
        runTime = true
        // Reset before the thread starts, so the first tick after a restart shows 1 second and not
        // the old total.
        recordSeconds = 0
        Thread {
            while (runTime && counterThread === Thread.currentThread()) {
                try {
                    Thread.sleep(1000)
                    recordSeconds++
                    uiHandler.sendEmptyMessage(RECORDTICK)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.also { counterThread = it }.start()
    }

    override fun initViews() {
        binding.ivBack.setOnClickListener(this)
        binding.recordVideo.setOnClickListener(this)
        binding.takePhoto.setOnClickListener(this)
        binding.ivQuestion.setOnClickListener(this)

        binding.playCenterBg.visibility = View.GONE
        binding.playRcTime.text = "REC 00:00:00"
        binding.playRcTime.visibility = View.GONE
        openTime = System.currentTimeMillis()
        media = Media(this)
        // From here frames and events arrive through this activity's DataCb methods until
        // setDataCbNull clears it.
        LWAPIManeger.getInstance().setDataCb(this)
        Thread {
            // This loop runs until onBackPressed or onDestroy sets thisFinish.
            while (!thisFinish) {
                try {
                    timeCount++
                    Thread.sleep(1000)
                    uiHandler.sendEmptyMessage(moveTip)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }
    override fun onBackPressed() {
        super.onBackPressed()
        thisFinish = true
        // The system back key comes here too: no further frames or events for this screen.
        LWAPIManeger.getInstance().setDataCbNull()
    }

    override fun onDestroy() {
        super.onDestroy()
        // However the screen closed, its threads stop.
        thisFinish = true
        runTime = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // use_duration is the time in milliseconds since initViews set openTime.
                MobclickAgent.onEvent(this, "visualization_operate", mapOf("use_duration" to (System.currentTimeMillis() - openTime).toString()))
                LWAPIManeger.getInstance().setDataCbNull()
                onBackPressed()
            }
            R.id.take_photo ->{

                MobclickAgent.onEvent(this, "visualization_operate", mapOf("operate_type" to "生成图片"))
                // The flag is set and the black image shown at once, so no frame appears between
                // the tap and the TAKEPHOTO message.
                taking_pic = true
                binding.playView.setImageResource(R.mipmap.black)
                log("takePhoto")
                LWAPIManeger.getInstance().takePhoto()
            }
            R.id.record_video ->{
                MobclickAgent.onEvent(this, "visualization_operate", mapOf("operate_type" to "生成视频"))
                // The button label and timer change only in onRecordStart and onRecordStop, not
                // here.
                LWAPIManeger.getInstance().takeRecord23()
            }
            R.id.iv_question->{//进入说明
                MobclickAgent.onEvent(this, "visualization_operate", mapOf("operate_type" to "查看使用指南"))
                toast("查看使用指南")
            }
            else -> {
            }
        }
    }


    /**
     * Returns a new bitmap scaled equally on both axes, so 640x480 at a scale of 1.5 gives
     * 960x720.
     */
    private fun bigBitmap(bitmap: Bitmap, scale: Float):Bitmap{
        val matrix = Matrix()
        //设置图片的缩放比例
        matrix.postScale(scale, scale)
        //返回缩放后的新bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun setScale(scales:Float) {
        scale = scales
    }

    override fun onUdpRecv(recvBufFlyState: ByteArray, size: Int) {

    }

    //显示飞机图传
    override fun onFrameRecv(
        bmp: Bitmap?,
        width: Int,
        height: Int,
        chargeSta: Int,
        roll: Int
    ) {
        // Only the latest frame is kept, and the handler reads lastFrame when it runs, so frames that
        // arrive between two refreshes are never shown.
        lastFrame = bmp
        uiHandler.sendEmptyMessage(reFreshBmp)
    }

    override fun onHeartBit(
        ssid: String?,
        channel: Int,
        baudrate: Int,
        cameraValue: Int,
        droneType: Int
    ) {

    }

    override fun onKeyRecv(key_id: Int, key_value: Int) {

    }

    /**
     * TAKEPHOTO is posted 20 ms later from a new thread even when suc is false, so the shutter
     * plays and frames come back in both cases.
     */
    override fun onPhoto(suc: Boolean) {
        log("takePhoto="+suc)
        Thread {
            try {
                Thread.sleep(20)
                uiHandler.sendEmptyMessage(TAKEPHOTO)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }.start()
    }

    override fun connectSuc(suc: Boolean, type: Int) {
        log("suc=="+suc + " type=="+type)
    }

    /**
     * The outcome only chooses which code is posted; the views change later in handleMessage.
     */
    override fun onRecordStart(suc: Boolean) {
        if (suc)
            uiHandler.sendEmptyMessage(RECORDSTART)
        else
            uiHandler.sendEmptyMessage(RECORDSTARTFAIL)
        log("onRecordStart=="+suc)
    }

    override fun onRecordStop() {
        uiHandler.sendEmptyMessage(RECORDSTOP)
        log("onRecordStop")
        toast("录制完成")
    }

    @SuppressLint("SetTextI18n")
    fun setTimeTextView(recordSeconds: Int) {
        val s1: String
        if (recordSeconds >= 600) {
            // 十分钟以上：分钟拆成十位和个位
            val m_ten = recordSeconds / 600
            val rest = recordSeconds - m_ten * 600
            val m_individual = rest / 60
            val s = rest - m_individual * 60
            s1 = "REC 00:" + m_ten + m_individual + ":" + s / 10 + s % 10
        } else if (recordSeconds >= 60) {
            // Only one minute digit is written here, which fits because this branch covers 60 to
            // 599 seconds.
            val m = recordSeconds / 60
            val s = recordSeconds % 60
            if (s > 9) {
                s1 = "REC 00:0" + m + ":" + s
            } else {
                s1 = "REC 00:0" + m + ":" + "0" + s
            }
        } else if (recordSeconds >= 10) {
            s1 = "REC 00:00:$recordSeconds"
        } else {
            s1 = "REC 00:00:0$recordSeconds"
        }
        binding.playRcTime.text = s1
    }

    /**
     * Clears the callback before finish(), so no frames arrive while the activity closes;
     * onDestroy then stops the loops.
     */
    override fun disConectWifi() {
        LWAPIManeger.getInstance().setDataCbNull()
        finish()
    }

    override fun conectWifi() {

    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so each visible period is counted under the same page
        // name.
        MobclickAgent.onPageStart("祛黑头操作页")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("祛黑头操作页")
        MobclickAgent.onPause(this)
    }
}
