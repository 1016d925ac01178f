/*
 * Covers the launch path: the splash agreement dialog, the version check with skipped and forced
 * updates, the home tabs' login gate, the expired-token redirect and the web page titles. Each
 * test builds the splash through setup and inspects its fragments for the agreement or update
 * dialog, steering the check through the server's release settings. Agreement is kept under agree
 * in the inface preferences, and tests that need the dialog gone write it first through agreed().
 * Downloads land in filesDir as inface.apk and lead to an install intent when the archive's
 * signatures match the app's.
 */
package com.garlavo.inface.testface

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.fragment.app.FragmentActivity
import com.garlavo.inface.testface.activity.FirstActivity
import com.garlavo.inface.testface.activity.MainHeadActivity
import com.garlavo.inface.testface.activity.SplashActivity
import com.garlavo.inface.testface.activity.WebViewActivity
import com.garlavo.inface.testface.databinding.SplashDialogFragmentBinding
import com.garlavo.inface.testface.databinding.UpdateversionBinding
import com.garlavo.inface.testface.util.SharedPreferencesHelper
import com.garlavo.inface.testface.widget.SplashDialogFragment
import com.garlavo.inface.testface.widget.UpdateVersionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /**
     * A fresh splash on every call, so each launch reads the stored agreement and skip state anew.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun agreed() = SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "inface").put("agree", true)

    /**
     * Null when no fragment of type T is attached, which lets tests assert that a dialog is
     * absent.
     */
    private inline fun <reified T> FragmentActivity.dialog(): T? =
        supportFragmentManager.fragments.firstOrNull { it is T } as T?

    private fun updateViews(activity: FragmentActivity) =
        UpdateversionBinding.bind(activity.dialog<UpdateVersionDialogFragment>()!!.requireView())

    @Test
    fun agreementLinksAndRefusal() {
        val splash = launch()
        // Without a stored agreement, the splash opens with the agreement dialog.
        val views = SplashDialogFragmentBinding.bind(splash.dialog<SplashDialogFragment>()!!.requireView())
        // The two links are spans in the text: 《用户协议》 first, then 《隐私政策》.
        val text = views.tvContent.text as android.text.Spanned
        // getSpans gives no set order, so the spans are sorted by start to make index 0 the first
        // link.
        val links = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
            .sortedBy { text.getSpanStart(it) }
        links[1].onClick(views.tvContent)
        nextStarted(splash).let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("隐私政策", it.getStringExtra("title"))
            assertTrue(it.getStringExtra("index")!!.endsWith("privacy.html"))
        }
        links[0].onClick(views.tvContent)
        assertEquals("用户协议", nextStarted(splash).getStringExtra("title"))
        click(views.btnDisagree)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun agreeingStoresItAndChecksTheVersion() {
        server.setRelease("1.0.0", false, "")
        val splash = launch()
        val views = SplashDialogFragmentBinding.bind(splash.dialog<SplashDialogFragment>()!!.requireView())
        click(views.btnAgree)
        assertEquals(true, SharedPreferencesHelper(splash, "inface").getSharedPreference("agree", false))
        // later(1500) passes the splash delay; the check then finds the same release and leads
        // home.
        later(1500)
        waitUntil { splash.isFinishing }
        assertEquals(MainHeadActivity::class.java.name, nextStarted(splash).component!!.className)
        // The next launch goes straight to the version check.
        assertNull(launch().dialog<SplashDialogFragment>())
    }

    @Test
    fun unreachableServerGoesHome() {
        agreed()
        // Port 1 on localhost refuses connections, and Retrofit is rebuilt so the app uses that
        // base URL; a failed check must still lead home.
        System.setProperty("inface.base_url", "http://127.0.0.1:1")
        com.garlavo.inface.testface.http.RetrofitUtil.initRetrofit()
        val splash = launch()
        waitUntil { splash.isFinishing }
        assertEquals(MainHeadActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    @Test
    fun laterSkipsThatVersionOnly() {
        agreed()
        server.setRelease("1.3.0", false, "新功能")
        val splash = launch()
        waitUntil { splash.dialog<UpdateVersionDialogFragment>() != null }
        val views = updateViews(splash)
        assertEquals("1.3.0", views.tvVersion.text.toString())
        // Ticking no-tip before choosing later skips 1.3.0 alone: the next launch shows no dialog,
        // while 1.4.0 shows it again.
        click(views.llNotip)
        click(views.tvNextUpdate)
        assertTrue(splash.isFinishing)
        val again = launch()
        waitUntil { again.isFinishing }
        assertNull(again.dialog<UpdateVersionDialogFragment>())
        server.setRelease("1.4.0", false, "")
        val third = launch()
        waitUntil { third.dialog<UpdateVersionDialogFragment>() != null }
    }

    @Test
    fun forcedUpdateDownloadsAndChecksTheSignature() {
        agreed()
        server.setRelease("2.0.0", true, "必须更新")
        server.setUpdateFile(ByteArray(300_000) { it.toByte() })
        val splash = launch()
        waitUntil { splash.dialog<UpdateVersionDialogFragment>() != null }
        val views = updateViews(splash)
        // A forced update hides the optional buttons and the no-tip box.
        assertFalse(views.llRecommendUpdate.isShown)
        assertFalse(views.llNotip.isShown)
        // Back does not close it.
        val window = splash.dialog<UpdateVersionDialogFragment>()!!.dialog!!
        // Back arrives as a down and up pair, and the dialog keeps showing after both.
        window.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        assertTrue(window.isShowing)
        click(views.llForceUpdate)
        val apk = File(splash.filesDir, "inface.apk")
        // With no signatures registered the download is refused: a failure toast, and the file is
        // deleted.
        waitUntil { lastToast() == "下载失败" }
        assertFalse(apk.exists())

        // The same download signed as this app is installed.
        val signature = Signature(byteArrayOf(1, 2, 3))
        val pm = shadowOf(splash.packageManager)
        // The installed app and the archive at that path get the same signature, so the check
        // passes.
        pm.getInternalMutablePackageInfo(splash.packageName).signatures = arrayOf(signature)
        pm.setPackageArchiveInfo(apk.path, PackageInfo().apply { packageName = splash.packageName; signatures = arrayOf(signature) })
        val second = launch()
        waitUntil { second.dialog<UpdateVersionDialogFragment>() != null }
        click(updateViews(second).llForceUpdate)
        waitUntil { shadowOf(second).peekNextStartedActivity() != null }
        val install = nextStarted(second)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(300_000L, apk.length())

        // An empty download, with a length of 0, is saved and checked too.
        server.setUpdateFile(ByteArray(0))
        // The archive info stays registered for the same path, so the empty file passes the check
        // and install starts with a 0-byte file.
        val third = launch()
        waitUntil { third.dialog<UpdateVersionDialogFragment>() != null }
        click(updateViews(third).llForceUpdate)
        waitUntil { shadowOf(third).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_VIEW, nextStarted(third).action)
        assertEquals(0L, apk.length())
    }

    @Test
    fun homeTabsNeedALogin() {
        // Logged out, the pager starts on the device tab.
        val home = Robolectric.buildActivity(MainHeadActivity::class.java).setup().get()
        val views = com.garlavo.inface.testface.databinding.ActivityMainHeadBinding.bind(
            home.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals(0, views.viewpager.currentItem)
        assertTrue(views.igDevice.isSelected)
        // Logged out, the course and mine tabs start the login screen instead of switching pages.
        click(views.llCourse)
        assertEquals(FirstActivity::class.java.name, nextStarted(home).component!!.className)
        click(views.llMefragment)
        assertEquals(FirstActivity::class.java.name, nextStarted(home).component!!.className)

        loggedIn()
        val loggedInHome = Robolectric.buildActivity(MainHeadActivity::class.java).setup().get()
        val loggedInViews = com.garlavo.inface.testface.databinding.ActivityMainHeadBinding.bind(
            loggedInHome.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        click(loggedInViews.llMefragment)
        // Logged in, the mine and course tabs switch to pages 2 and 1, mark their icons and start
        // nothing.
        assertEquals(2, loggedInViews.viewpager.currentItem)
        assertTrue(loggedInViews.igMine.isSelected)
        click(loggedInViews.llCourse)
        assertEquals(1, loggedInViews.viewpager.currentItem)
        assertTrue(loggedInViews.igCourse.isSelected)
        assertNull(nextStarted(loggedInHome))
    }

    @Test
    fun expiredTokenOpensLogin() {
        // With tokenMsg set, the home screen starts the login only after a delay: nothing at once,
        // the login after 500 ms.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainHeadActivity::class.java).putExtra("tokenMsg", true)
        val home = Robolectric.buildActivity(MainHeadActivity::class.java, intent).setup().get()
        assertNull(nextStarted(home))
        later(500)
        assertEquals(FirstActivity::class.java.name, nextStarted(home).component!!.className)
    }

    @Test
    fun webPageTitles() {
        fun open(extra: Intent.() -> Unit): WebViewActivity {
            val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).apply(extra)
            return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        }
        val page = open { putExtra("index", "https://app.example/a.html"); putExtra("title", "隐私政策") }
        assertEquals("隐私政策", page.binding.tvTitle.text.toString())
        assertEquals("https://app.example/a.html", shadowOf(page.binding.webView).lastLoadedUrl)
        // Without a title extra the title comes from type, and 1, 2 and 3 each give their own
        // fixed title.
        assertEquals("使用指南", open { putExtra("index", "https://doc.example/1"); putExtra("type", 1) }.binding.tvTitle.text.toString())
        assertEquals("说明书", open { putExtra("index", "https://doc.example/2"); putExtra("type", 2) }.binding.tvTitle.text.toString())
        assertEquals("常见问题", open { putExtra("index", "https://doc.example/3"); putExtra("type", 3) }.binding.tvTitle.text.toString())
        // The back button finishes the page.
        click(page.binding.ivBack)
        assertTrue(page.isFinishing)
    }
}
