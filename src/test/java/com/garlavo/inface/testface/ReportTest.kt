/*
 * Checks the screens built from skin reports: the course tab's summary of the latest one, the
 * record list grouped by year and month, and the report web page with its course and share
 * actions. Reports are made through the server's detection endpoint with OkHttp and the logged-in
 * token, then their creation time is rewritten on the server, so each test decides how old its
 * reports look. Views are read only after waitUntil sees the asynchronous load land, and opened
 * screens are followed from the intents that started them.
 */
package com.garlavo.inface.testface

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import com.garlavo.inface.testface.activity.CoursePreviewActivity
import com.garlavo.inface.testface.activity.MainHeadActivity
import com.garlavo.inface.testface.activity.MyRecordActivity
import com.garlavo.inface.testface.activity.ReportResultActivity
import com.garlavo.inface.testface.fragment.CourseFragment
import com.garlavo.inface.testface.fragment.MineFragment
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.widget.ShareUrlDialogFragment
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class ReportTest : AppTest() {

    /**
     * A getter, so it reads the token stored by the current test's login at each use.
     */
    private val token get() = ShareUtil.getString("app_token").toString()

    /** A finished skin report of [phone]'s own face made by the server from a picture, dated [day] (noon; today: 5 s ago). */
    private fun reportOf(phone: String, day: LocalDate = LocalDate.now()): String {
        // Fetches a generated face picture for that day from the server to send as the detection
        // input.
        val png = URL("${server.baseUrl()}/files/gen/face-${day}.png").readBytes()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("is_owner", "1")
            .addFormDataPart("img_file", "face.png", png.toRequestBody("image/png".toMediaType())).build()
        val request = Request.Builder().url("${server.baseUrl()}/api/user/skin_detection").header("AppToken", token).post(body).build()
        // The detection reply's result field is the new report id; a missing body or field throws
        // and fails the test.
        val rid = JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject["result"].asString
        // Today's report is dated 5 s ago so it stays on today; any other day is set to noon in
        // the system zone, so three days back lands squarely in that day.
        server.reports(phone).first { it.rid == rid }.createdAt =
            if (day == LocalDate.now()) System.currentTimeMillis() - 5000 else day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        return rid
    }

    private fun home() = Robolectric.buildActivity(MainHeadActivity::class.java).setup().get()

    @Test
    fun courseTabSummarisesTheLastReport() {
        val phone = loggedIn()
        // Dated three days back, so the tab must say three days since the last check.
        val rid = reportOf(phone, LocalDate.now().minusDays(3))
        val report = server.reports(phone).single()
        val home = home()
        click(home.findViewById(R.id.ll_course))
        val tab = home.supportFragmentManager.fragments.first { it is CourseFragment } as CourseFragment
        val b = tab.binding
        // The dated block turns visible once the last report has loaded, and the no-record block
        // stays hidden.
        waitUntil { b.llDate.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.llNorecordDate.visibility)
        assertEquals("距离上次检测3天", b.recFordDay.text)
        assertEquals(listOf(report.skin_type, report.skintone, report.sensitivity),
            listOf(b.tvSkinType.text, b.tvSkinColor.text, b.tvSensitivity.text).map { it.toString() })
        val slots = listOf(b.tvDesc1, b.tvDesc2, b.tvDesc3, b.tvDesc4, b.tvDesc5, b.tvDesc6, b.tvDesc7, b.tvDesc8, b.tvDesc9)
        // Only as many tag slots are visible as the report has tags, and they show them in order.
        assertEquals(report.tags, slots.filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
        click(b.tvMyPlan)
        assertEquals(rid, follow<ReportResultActivity>(home).intent.getStringExtra("rid"))
    }

    @Test
    fun recordsGroupedByYearAndMonth() {
        val phone = loggedIn()
        val home = home()
        click(home.findViewById(R.id.ll_mefragment))
        val mine = home.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        click(mine.binding.llRecord)
        val none = follow<MyRecordActivity>(home)
        // With no reports yet, the record list shows its empty view.
        waitUntil { none.binding.llempty.visibility == View.VISIBLE }

        val today = LocalDate.now()
        val y = today.year
        val newest = reportOf(phone)
        // Two reports last year, in May and March, and one in December two years back; with
        // today's report that makes three year groups.
        for (day in listOf(LocalDate.of(y - 1, 5, 10), LocalDate.of(y - 1, 3, 2), LocalDate.of(y - 2, 12, 30))) reportOf(phone, day)
        val records = Robolectric.buildActivity(MyRecordActivity::class.java).setup().get()
        val list = records.binding.recordRecycler
        waitUntil { list.adapter!!.itemCount > 1 }
        // What each row shows: a header's text ("" when hidden: this year), a record's date, the footer.
        val rows = (0 until list.adapter!!.itemCount).map { i ->
            val a = list.adapter!!
            // Each row is bound into a freshly created holder instead of being read from the
            // laid-out list, so rows off screen are checked too.
            val v = a.createViewHolder(list, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
            (v.findViewById<TextView?>(R.id.tv_month) ?: v.findViewById<TextView?>(R.id.tv_create_time))
                ?.let { if (it.visibility == View.VISIBLE) it.text.toString() else "" } ?: "footer"
        }
        // This year's header is hidden and reads empty; each older year adds a year header before
        // its months, every record date ends in a space, and a footer closes the list.
        assertEquals(listOf("", "${today.monthValue}月", "$today ", "${y - 1}", "5月", "${y - 1}-05-10 ", "3月", "${y - 1}-03-02 ",
            "${y - 2}", "12月", "${y - 2}-12-30 ", "footer"), rows)
        // Position 2 is today's record, after the hidden year header and the month header.
        click(list.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals(newest, follow<ReportResultActivity>(records).intent.getStringExtra("rid"))
    }

    @Test
    fun reportPageOpensCoursesAndShares() {
        val phone = loggedIn()
        val rid = reportOf(phone)
        val page = Robolectric.buildActivity(ReportResultActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ReportResultActivity::class.java).putExtra("rid", rid)).setup().get()
        val web = shadowOf(page.binding.resultWeb)
        // The loaded page carries the report id, the token and the Android channel.
        assertEquals("https://m.report-site.example/report/index.html?rid=$rid&token=$token&Channel=Android", web.lastLoadedUrl)
        (web.getJavascriptInterface("android") as ReportResultActivity.JsInteration).startCourse("2")
        later(0)
        assertEquals("2", follow<CoursePreviewActivity>(page).intent.getStringExtra("cid"))

        fun shareToWeChat() {
            click(page.binding.ivShare)
            click(page.supportFragmentManager.fragments.filterIsInstance<ShareUrlDialogFragment>().single().binding.llWeixin)
        }
        shareToWeChat()
        assertEquals("未安装微信", lastToast())
        // Registering the messaging app's package in the shadow package manager makes the app see
        // it installed.
        shadowOf(page.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        shareToWeChat()
        val sent = nextStarted(page)
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.tencent.mm", sent.`package`)
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.endsWith("https://m.report-site.example/report/index.html?rid=$rid"))
        // The shared text ends with the report address but must not carry the token from the
        // loaded page URL.
        assertFalse(text.contains(token))
    }
}
