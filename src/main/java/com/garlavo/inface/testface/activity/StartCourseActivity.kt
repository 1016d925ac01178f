/*
 * Plays a course as a sequence of video segments, one at a time, and reports progress through the
 * view model. init asks the view model for the course by `cid`. Its observer fills `contentList`,
 * builds the segment progress row and loads segment 0 with `setViewDate`. Each load shows
 * `TimeCenterDialogFragment`, and only when that dialog is dismissed do the 200 ms progress loop
 * and playback start. `pos` is the shared index into `contentList`, moved by completion, next and
 * previous. `onPause` and `onResume` save and restore the playback position.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garlavo.inface.testface.MyApplication
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.adapter.SeekBarAdapter
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityStartCourseBinding
import com.garlavo.inface.testface.entity.CourseContent
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.garlavo.inface.testface.widget.ExitCourseDialogFragment
import com.garlavo.inface.testface.widget.InterruptCourseDialogFragment
import com.garlavo.inface.testface.widget.TimeCenterDialogFragment
import com.umeng.analytics.MobclickAgent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class StartCourseActivity : BaseMvvmActivity<UserViewModel>(){
    private lateinit var binding: ActivityStartCourseBinding
    private lateinit var contentList: MutableList<CourseContent>
    /**
     * Index into `contentList` of the segment on screen; `uploadRecord` receives it 1-based as
     * `pos + 1`.
     */
    private var pos = 0
    /**
     * `current` and `max` hold the playback position and duration in milliseconds, refreshed by
     * `runnable`.
     */
    private var max = 0
    /**
     * Taken from the course data and passed on to `CourseCompleteActivity`.
     */
    var self_number :Int=0
    private var current = 0
    private  var adapter: SeekBarAdapter? = null
    private  var sid = ""
    private  var cid = ""
    /**
     * `isActivitPause` is set in `onPause`; together with `videoPause` it decides whether
     * `onResume` restarts playback at `mVideoCurrantPosition` (ms).
     */
    private var isActivitPause :Boolean=false
    private var videoPause= false
    private var mVideoCurrantPosition = 0
    private  var timeCenterDialogFragment :TimeCenterDialogFragment?=null
    private  var proxyUrl = ""
    private  var course_name = ""
    //进度handler
    private val handler = Handler()

    override fun setContentView() {
        binding = ActivityStartCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        // One dialog instance is reused for every segment; its dismissal is what starts the
        // progress loop and the video.
        timeCenterDialogFragment=TimeCenterDialogFragment()
        timeCenterDialogFragment!!.setonDialogDismissCallback(object :
            TimeCenterDialogFragment.OnDialogDismissCallback {
            override fun onDialogDismiss() {
                handler.postDelayed(runnable, 0)
                binding.videoview.start()

            }

        })
        contentList = mutableListOf()
        // When an extra is missing, `getStringExtra` gives null and `toString()` turns it into the
        // text "null".
        cid = intent.getStringExtra("cid").toString()
        course_name = intent.getStringExtra("course_name").toString()
        binding.ivBack.setOnClickListener(this)
        binding.igNext.setOnClickListener(this)
        binding.igPre.setOnClickListener(this)
        binding.igPlayPause.setOnClickListener(this)
        MobclickAgent.onEvent(this, "begin_skincare_course", mapOf("course_ID" to cid))
        MobclickAgent.onEvent(this, "begin_skincare_course", mapOf("course_name" to course_name))
        mViewModel.startCourse(cid)
        // Loaded segments are appended, and `setViewDate(pos)` then needs at least one entry in
        // `contentList`.
        mViewModel.startCourseData.observe(this) {
            sid = it.sid
            self_number=it.self_number
            contentList.addAll(it.content)
            setProgressBarView()
            setViewDate(pos)
        }
        // Returning true marks the error as handled, so `VideoView` neither shows its own error
        // dialog nor calls the completion listener.
        binding.videoview.setOnErrorListener { mp, what, extra ->
            true
        }

        // Marks the finished segment as played and uploads it. Example with 3 segments: finishing
        // pos 0 sends (sid, 1, cid, 0, "order") and loads pos 1; finishing pos 2 sends (sid, 3,
        // cid, 1, "order") and opens the completion screen.
        binding.videoview.setOnCompletionListener {
            runOnUiThread {
                contentList.get(pos).isplay = true
                binding.tvTime.text = "00:00"
                if (pos == contentList.size - 1) {
                    mViewModel.uploadRecord(sid, pos + 1, cid, 1, "order")
                } else {
                    mViewModel.uploadRecord(sid, pos + 1, cid, 0, "order")
                }
                binding.igPlayPause.setImageResource(R.mipmap.ic_start_play)
                if (pos < contentList.size - 1) {
                    setViewDate(++pos)
                } else {
                    MobclickAgent.onEvent(this, "end_skincare_course", mapOf("course_ID" to cid))
                    MobclickAgent.onEvent(
                        this,
                        "end_skincare_course",
                        mapOf("course_name" to course_name)
                    )
                    // The completion screen opens 500 ms later via a post on the button view, and
                    // this activity then finishes.
                    binding.igPlayPause.postDelayed({
                        startActivity(Intent(this, CourseCompleteActivity::class.java).putExtra("self_number",self_number))
                        finish()
                    }, 500)
                }
            }
        }
        // Crops the video to fill the view, and hides the placeholder cover once the first video
        // frame renders.
        binding.videoview.setOnPreparedListener {
            it.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            binding.videoview.setOnInfoListener { mp, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    binding.simpleVideoBg.visibility = View.GONE
                }
                true
            }
        }
    }
    /**
     * `pos` is taken as milliseconds and multiplied by 1000 because `getFrameAtTime` expects
     * microseconds, e.g. 1500 becomes 1,500,000. The retriever is released even if reading fails.
     */
    fun getOneFrame(uri: Uri, pos: Int): Bitmap? {
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(this,uri)
            return media.getFrameAtTime((pos * 1000).toLong())
        } finally {
            media.release()
        }
    }

    /**
     * 分钟制式取时间
     */
    protected fun time(millionSeconds: Long): String {
        // Only minutes and seconds are shown, so any hours are dropped. The length is formatted
        // in UTC, so the device's zone offset does not shift it.
        val sdf = SimpleDateFormat("mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // Example: 75,000 ms formats as "01:15", while 3,725,000 ms (1 h 2 min 5 s) formats as
        // "02:05".
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millionSeconds
        return sdf.format(calendar.time)
    }
    /**
     * Cancel resumes the paused video; exit uploads the current segment with flag 0 and closes the
     * screen.
     */
    private fun showExitDialog() {
        val exitCourseDialogFragment = ExitCourseDialogFragment()
        exitCourseDialogFragment.setonClickButtonCallback(object :
            ExitCourseDialogFragment.OnClickButtonCallback {
            override fun onCilckCancle() {
                binding.videoview.start()
            }

            override fun onCilckExit() {
                mViewModel.uploadRecord(sid, pos + 1, cid, 0, "order")
                finish()
            }
        })
        exitCourseDialogFragment.show(supportFragmentManager)
    }
    /**
     * Reached from both the back key and the back icon, which pause the video first. "Come on"
     * resumes playback, while exit logs the end events and finishes without an upload.
     */
    private fun showInterruptDialog() {
        val interruptCourseDialogFragment = InterruptCourseDialogFragment()
        interruptCourseDialogFragment.setonClickButtonCallback(object :
            InterruptCourseDialogFragment.OnClickButtonCallback {
            override fun onCilckComeOn() {
                binding.videoview.start()
            }
            override fun onCilckExit() {
                MobclickAgent.onEvent(this@StartCourseActivity, "end_skincare_course", mapOf("course_ID" to cid))
                MobclickAgent.onEvent(this@StartCourseActivity, "end_skincare_course", mapOf("course_name" to course_name))
                finish()
            }
        })
        interruptCourseDialogFragment.show(supportFragmentManager)
    }

    /**
     * 进度更新线程
     */
    private val runnable: Runnable = object : Runnable {
        // Shows the remaining time and updates segment `pos` in the progress row. Example:
        // duration 60,000 and position 15,000 show "00:45". It reposts itself every 200 ms whether
        // or not the video is playing.
        override fun run() {
            if (binding.videoview.isPlaying) {
                current = binding.videoview.currentPosition
                max = binding.videoview.duration
                val time = max - current
                binding.tvTime.text = time(time.toLong())
                adapter?.setProgress(pos,current,max)
            }
            handler.postDelayed(this, 200)
        }
    }

    /**
     * Resets the target segment's played flag, fills the title and text, and loads the segment's
     * link through the app proxy. It does not start playback; dismissing the countdown dialog
     * does.
     */
    private fun setViewDate(pos: Int) {
        contentList.get(pos).isplay = false
        setButtonShowHide(pos)
        val content = contentList.get(pos)
        binding.tvTime.text = "00:00"
        binding.tvVideoIntroduce.text = content.introduce
        binding.tvVideoTitle.text = content.title
        binding.igPlayPause.setImageResource(R.mipmap.ic_pause_play)
        val proxy = MyApplication.getProxy()
        proxyUrl = proxy!!.getProxyUrl(content.link)
        binding.videoview.setVideoPath(proxyUrl)
        timeCenterDialogFragment?.show(supportFragmentManager)

    }

    /**
     * Enables Previous and Next so that `playPre` and `playNext` cannot move `pos` outside
     * `contentList`. With one segment both buttons are hidden and disabled. Example with 4
     * segments at pos 3: Previous is enabled and Next is disabled.
     */
    private fun setButtonShowHide(pos: Int) {
        if (contentList.size == 1) {
            binding.igNext.visibility = View.GONE
            binding.igPre.visibility = View.GONE
            binding.igPre.isEnabled = false
            binding.igNext.isEnabled = false

        } else if (contentList.size == 2) {
            when (pos) {
                0 -> {
                    binding.igPre.isEnabled = false
                    binding.igNext.isEnabled = true
                }
                1 -> {
                    binding.igPre.isEnabled = true
                    binding.igNext.isEnabled = false
                }
            }

        } else {
            if (pos == 0) {
                binding.igPre.isEnabled = false
                binding.igNext.isEnabled = true
            } else if (pos == contentList.size - 1) {
                binding.igPre.isEnabled = true
                binding.igNext.isEnabled = false

            } else {
                binding.igPre.isEnabled = true
                binding.igNext.isEnabled = true
            }
        }
    }

    /**
     * Consuming the back key stops the default finish, so the user must choose in the interrupt
     * dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.videoview.pause()
            showInterruptDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> {
                binding.videoview.pause()
                showInterruptDialog()
            }
            R.id.ig_play_pause -> {
                playAndPause()
            }
            R.id.ig_next -> {
                playNext()
            }
            R.id.ig_pre -> {
                playPre()

            }
        }
    }

    /**
     * The icon shows the action available: `ic_pause_play` while playing, `ic_start_play` while
     * paused.
     */
    private fun playAndPause() {
        if (binding.videoview.isPlaying) {
            binding.videoview.pause()
            binding.igPlayPause.setImageResource(R.mipmap.ic_start_play)
        } else {
            binding.videoview.start()
            binding.igPlayPause.setImageResource(R.mipmap.ic_pause_play)
        }
    }

    /**
     * Uploads the segment being left with "up" and clears its played flag before stepping back.
     */
    private fun playPre() {
        binding.videoview.pause()
        mViewModel.uploadRecord(sid, pos + 1, cid, 0, "up")
        contentList.get(pos).isplay = false
        setViewDate(--pos)
    }

    /**
     * Uploads the segment being left with "down" and marks it played before advancing.
     */
    private fun playNext() {
        binding.videoview.pause()
        mViewModel.uploadRecord(sid, pos + 1, cid, 0, "down")
        contentList.get(pos).isplay = true
        setViewDate(++pos)
    }

    /**
     * 设置进度条
     */
    private fun setProgressBarView() {
        // Setting the span count to the number of segments keeps all progress items on one row.
        val manager = GridLayoutManager(this, contentList.size)
        binding.recycler.layoutManager = manager
        adapter = SeekBarAdapter(R.layout.seekbar_item, contentList)
        binding.recycler.adapter = adapter
    }

    /**
     * If the video was playing when the activity paused, playback resumes from the saved position;
     * otherwise the position is restored and the play icon is shown.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("课程页")
        MobclickAgent.onResume(this)
        if (isActivitPause&&videoPause) {

            binding.videoview.seekTo(mVideoCurrantPosition)
            binding.igPlayPause.setImageResource(R.mipmap.ic_pause_play)
            binding.videoview.start()

        } else {
            binding.igPlayPause.setImageResource(R.mipmap.ic_start_play)
            binding.videoview.seekTo(mVideoCurrantPosition)
        }
    }

    /**
     * Saves the position and shows the cover image, which the info listener hides again once
     * rendering restarts. It also records whether the video was playing.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("课程页")
        MobclickAgent.onPause(this)
        isActivitPause=true
        mVideoCurrantPosition = binding.videoview.currentPosition;
        binding.simpleVideoBg.visibility=View.VISIBLE
        if (binding.videoview.isPlaying){
            videoPause=true
            binding.igPlayPause.setImageResource(R.mipmap.ic_start_play)
            binding.videoview.pause()
        }else{
            binding.igPlayPause.setImageResource(R.mipmap.ic_pause_play)
            videoPause=false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the 200 ms progress loop, which would otherwise keep posting itself after the
        // activity is destroyed.
        handler.removeCallbacks(runnable)
    }
}
