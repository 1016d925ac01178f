package com.garlavo.inface.testface

import android.app.Activity
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.garlavo.inface.testface.http.RetrofitUtil
import com.garlavo.inface.testface.util.ShareUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Base of the app's tests: one backend stand-in for the whole run, the app pointed at it, and
 * helpers to wait on the main looper while a request is in flight.
 */
abstract class AppTest {
    companion object {
        val server: BackendServer by lazy { BackendServer.startOnFreePort() }
    }

    @Before
    fun pointAppAtServer() {
        // Each test has new app data; the preferences object ShareUtil keeps belongs to the last one.
        ShareUtil::class.java.getDeclaredField("sps").apply { isAccessible = true }.set(ShareUtil, null)
        System.setProperty("inface.base_url", server.baseUrl())
        RetrofitUtil.initRetrofit()
    }

    /** Runs the main looper until [done] holds (answers arrive from OkHttp's threads). */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity

    /** Builds the activity [from] started last, checking it is a [T], with the intent it was given. */
    inline fun <reified T : Activity> follow(from: Activity): T {
        val intent = nextStarted(from)
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** A phone number no other test has used (the server's state lasts the whole run). */
    fun newPhone() = "139" + (10000000..99999999).random()

    /** Logs [phone] in as a registered user the way the app stores a login. */
    fun loggedIn(phone: String = newPhone()): String {
        val token = server.addUser(phone, "abc123", true)
        ShareUtil.putString("app_token", token)
        ShareUtil.putString("phone", phone)
        RetrofitUtil.token.value = token
        return phone
    }
}
