/*
 * Exercises the course features. These are the course tab and the all-courses list, my courses,
 * the course preview with its product link into the WeChat mini program, and the guided session
 * with its countdowns, segment navigation, progress reports, completion and the leave dialog.
 * Server traffic is checked through server.requests(), keeping only requests with the current
 * AppToken, so only this user's uploads count. WeChat is played by installing its package signed
 * with the certificate found in the SDK's own class file, plus a launcher activity and a provider
 * that records each SDK call.
 */
package com.garlavo.inface.testface

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlavo.inface.testface.activity.AllCourseActivity
import com.garlavo.inface.testface.activity.CourseCompleteActivity
import com.garlavo.inface.testface.activity.CoursePreviewActivity
import com.garlavo.inface.testface.activity.MainHeadActivity
import com.garlavo.inface.testface.activity.MyCourseActivity
import com.garlavo.inface.testface.activity.StartCourseActivity
import com.garlavo.inface.testface.databinding.ActivityStartCourseBinding
import com.garlavo.inface.testface.fragment.CourseFragment
import com.garlavo.inface.testface.fragment.MineFragment
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.widget.InterruptCourseDialogFragment
import com.garlavo.inface.testface.widget.TimeCenterDialogFragment
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CourseTest : AppTest() {

    /** WeChat's provider for the open SDK: records each call (path segment + arguments). */
    class WeChatProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns no cursor. Each query is recorded as the uri's last path segment followed by its
         * arguments.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?) =
            null.also { calls += listOf(uri.lastPathSegment!!) + args.orEmpty() }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        /**
         * Static and shared across tests, so tests read only the last entry.
         */
        companion object { val calls = mutableListOf<List<String>>() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun RecyclerView.clickItem(i: Int) = click(findViewHolderForAdapterPosition(i)!!.itemView)

    private fun home() = Robolectric.buildActivity(MainHeadActivity::class.java).setup().get()

    /**
     * The course name is "c" followed by the id, for example "c3".
     */
    private fun session(cid: String) = Robolectric.buildActivity(StartCourseActivity::class.java,
        Intent(app, StartCourseActivity::class.java).putExtra("cid", cid).putExtra("course_name", "c$cid")).setup().get()

    /**
     * Each progress upload from this user becomes "sn:active:is_last", for example "2:up:0".
     */
    private fun records(): List<String> = server.requests()
        .filter { it.path() == "/api/user/upload_record" && it.headers()["AppToken"] == token() }
        .map { it.params().let { p -> "${p["sn"]}:${p["active"]}:${p["is_last"]}" } }

    private fun token() = ShareUtil.getString("app_token").toString()

    @Test
    fun courseTabListsCoursesAndOpensThem() {
        val phone = loggedIn()
        val home = home()
        click(home.findViewById(R.id.ll_course))
        val tab = home.supportFragmentManager.fragments.first { it is CourseFragment } as CourseFragment
        val list = tab.binding.coureseList
        // The list and the nickname load separately, so the wait covers both.
        waitUntil { list.adapter!!.itemCount == 5 && tab.binding.tvNikename.text.contains("用户") }
        assertEquals("Hi，" + server.user(phone).nick_name, tab.binding.tvNikename.text.toString())
        assertEquals(View.VISIBLE, tab.binding.llNorecordDate.visibility)
        assertEquals(View.GONE, tab.binding.llDate.visibility)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("深层清洁黑头护理", first.findViewById<android.widget.TextView>(R.id.tv_course_title).text)
        assertEquals("12分钟", first.findViewById<android.widget.TextView>(R.id.tv_course_time).text)
        list.clickItem(0)
        assertEquals("1", nextStarted(home).getStringExtra("cid"))

        // Seven courses: more than five, so "all courses" lists them all (and a footer).
        assertEquals(View.VISIBLE, tab.binding.igNext.visibility)
        click(tab.binding.llAllcourse)
        val all = follow<AllCourseActivity>(home)
        // Eight items: the seven courses and a footer.
        waitUntil { all.binding.coureseList.adapter!!.itemCount == 8 }
        all.binding.coureseList.clickItem(1)
        assertEquals("2", nextStarted(all).getStringExtra("cid"))
    }

    @Test
    fun myCoursesEmptyThenTheStartedOne() {
        loggedIn()
        val home = home()
        click(home.findViewById(R.id.ll_mefragment))
        val mine = home.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        click(mine.binding.llMyCourse)
        val empty = follow<MyCourseActivity>(home)
        waitUntil { empty.binding.llempty.visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.binding.coureseList.visibility)

        // Opening a session is what records a started course. The wait makes sure that request has
        // reached the server.
        session("3")
        waitUntil { server.requests().any { it.path() == "/api/user/start_course" && it.headers()["AppToken"] == token() } }
        val listed = Robolectric.buildActivity(MyCourseActivity::class.java).setup().get()
        // The started course is listed first, since position 0 opens cid 3.
        waitUntil { listed.binding.coureseList.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, listed.binding.llempty.visibility)
        listed.binding.coureseList.clickItem(0)
        assertEquals("3", nextStarted(listed).getStringExtra("cid"))
    }

    /** Plays WeChat: installed with its certificate (the one the SDK checks), a launcher screen and its provider. */
    private fun installWeChat() {
        // ISO-8859-1 maps each byte to one char, so a regex can scan the binary class file.
        val classFile = String(WXAPIFactory::class.java.getResourceAsStream("WXApiImplComm.class")!!.readBytes(), Charsets.ISO_8859_1)
        // Takes the first run of lowercase hex that begins with that prefix, and uses it as the
        // package's signature.
        val cert = Regex("308202eb[0-9a-f]+").find(classFile)!!.value
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature(cert)) })
        val launcher = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Registers the recording provider under the authority the SDK queries.
        Robolectric.buildContentProvider(WeChatProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.tencent.mm.sdk.comm.provider" })
    }

    private fun preview(cid: String) = Robolectric.buildActivity(CoursePreviewActivity::class.java,
        Intent(app, CoursePreviewActivity::class.java).putExtra("cid", cid)).setup().get()

    @Test
    fun previewShowsTheCourseAndItsProducts() {
        loggedIn()
        val p = preview("1")
        val b = p.binding
        waitUntil { b.tipRecycler.adapter?.itemCount == 3 }
        assertEquals("深层清洁黑头护理", b.tvTitle.text)
        assertEquals("12分钟", b.tvTime.text)
        // The number of people is at least four digits, followed by the unit.
        assertTrue(b.tvPeopleNum.text.matches(Regex("\\d{4,}人护理")))
        assertEquals("每周2-3次", b.tvSkinCount.text)
        assertEquals("油性肌肤、 混合性肌肤", b.tvType.text)
        assertEquals("开始第1次护理", b.tvStartSkin.text)
        assertEquals("洁面后擦干面部", b.tipRecycler.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.widget.TextView>(R.id.tv_tip).text)
        assertEquals("InFace 导入美容仪", b.tvSkinDevice2.text)

        click(b.tvSkinDevice1)
        assertEquals("未安装微信", lastToast())
        installWeChat()
        click(b.tvSkinDevice1)
        // Only the first five recorded values are compared: the call name, the app id, the mini
        // program id, the page path and "0".
        assertEquals(listOf("launchWXMiniprogram", "YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID", "pages/goods/detail?id=101", "0"),
            WeChatProvider.calls.last().take(5))

        click(b.tvStartSkin)
        val start = nextStarted(p)
        assertEquals(StartCourseActivity::class.java.name, start.component!!.className)
        assertEquals("1", start.getStringExtra("cid"))
        assertEquals("深层清洁黑头护理", start.getStringExtra("course_name"))
        // Starting the course closes the preview.
        assertTrue(p.isFinishing)

        // An unknown id makes the preview finish and show a toast.
        val unknown = preview("999")
        waitUntil { unknown.isFinishing }
        assertEquals("课程不存在或已下架", lastToast())
    }

    @Test
    fun sessionPlaysEachSegmentAndReportsIt() {
        val phone = loggedIn()
        val s = session("1")
        val b = ActivityStartCourseBinding.bind(s.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val video = shadowOf(b.videoview)
        waitUntil { b.recycler.adapter?.itemCount == 3 }
        assertEquals("热敷开毛孔", b.tvVideoTitle.text)
        // The 3-2-1 countdown first (showing the screen may already have used up to 2 s of it).
        assertTrue(s.supportFragmentManager.fragments.any { it is TimeCenterDialogFragment })
        assertFalse(b.videoview.isPlaying)
        later(3000)
        assertTrue(b.videoview.isPlaying)
        // The video comes through the caching proxy, from the server's file.
        assertFalse(video.videoPath.startsWith(server.baseUrl()))
        assertArrayEquals(URL(server.baseUrl() + "/files/video/1-1.mp4").readBytes(), URL(video.videoPath).readBytes())

        // Remaining time of the segment, the same in any time zone, then pause and play.
        video.setDuration(180_000)
        b.videoview.seekTo(60_000)
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
            later(200)
            assertEquals("02:00", b.tvTime.text)
        } finally {
            TimeZone.setDefault(zone)
        }
        click(b.igPlayPause)
        assertFalse(b.videoview.isPlaying)
        click(b.igPlayPause)
        assertTrue(b.videoview.isPlaying)

        // Next and back at once: the countdown is shown twice before it is added.
        b.igNext.performClick()
        assertEquals("T区吸黑头", b.tvVideoTitle.text)
        // Its report reaches the server before back's (the main looper stays still meanwhile).
        val end = System.currentTimeMillis() + 10_000
        while (records().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        click(b.igPre)
        assertEquals("热敷开毛孔", b.tvVideoTitle.text)
        later(3000)
        click(b.igNext)
        later(3000)
        video.onCompletionListener.onCompletion(null)
        assertEquals("收敛舒缓", b.tvVideoTitle.text)
        // The next button is disabled on the last segment.
        assertFalse(b.igNext.isEnabled)
        later(3000)
        video.onCompletionListener.onCompletion(null)
        waitUntil { records().size == 5 && server.user(phone).courses[1]!!.completed == 1 }
        // The order is next from 1, back from 2, next from 1 again, completion of 2, then
        // completion of 3, which is flagged last.
        assertEquals(listOf("1:down:0", "2:up:0", "1:down:0", "2:order:0", "3:order:1"), records())

        later(500)
        val done = follow<CourseCompleteActivity>(s)
        assertEquals("已完成第1次护理！", done.binding.tvSelfNumber.text)
        click(done.binding.tvReturn)
        val home = nextStarted(done)
        assertEquals(MainHeadActivity::class.java.name, home.component!!.className)
        // The return intent clears the screens above the home screen.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // The next session is the second.
        val again = preview("1")
        // Completing once moves the preview's count on to the second session.
        waitUntil { again.binding.tvStartSkin.text == "开始第2次护理" }
    }

    @Test
    fun backAsksWhetherToLeave() {
        loggedIn()
        val s = session("2")
        val b = ActivityStartCourseBinding.bind(s.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        waitUntil { b.recycler.adapter?.itemCount == 3 }
        later(3000)
        // A back key press pauses the video and shows exactly one leave dialog.
        fun back(): InterruptCourseDialogFragment {
            s.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertFalse(b.videoview.isPlaying)
            return s.supportFragmentManager.fragments.filterIsInstance<InterruptCourseDialogFragment>().single()
        }
        // "Go on" resumes playing and keeps the screen.
        click(back().binding.tvComeon)
        assertTrue(b.videoview.isPlaying)
        assertFalse(s.isFinishing)
        click(back().binding.tvExit)
        assertTrue(s.isFinishing)
        // Leaving before any segment ends uploads no progress.
        assertTrue(records().isEmpty())
    }
}
