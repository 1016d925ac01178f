/*
 * Shared base for the login tests, built on AppTest. It opens activities with Robolectric, follows
 * the intents a screen starts, reads saved preferences, gets SMS codes from the test server, and
 * plays the social-login apps. Most flows hinge on follow(): a screen starts its successor
 * asynchronously, so follow drains that screen's started-intent queue until the wanted class
 * appears, then opens it with that intent. installApp registers a package with an activity that
 * answers the authorization action. authorize then returns an access token and openid to the
 * screen that asked.
 */
package com.garlavo.inface.testface

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.fragment.app.FragmentActivity
import com.garlavo.inface.testface.activity.FirstActivity
import com.garlavo.inface.testface.activity.PwdSmsCodeLoginActivity
import com.garlavo.inface.testface.util.ShareUtil
import com.umeng.socialize.UMShareAPI
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Helpers shared by the login and account tests: screens opened in turn, SMS codes, the sign-in apps. */
abstract class FlowTest : AppTest() {

    /**
     * Sets the private static instance field to null by reflection before each test, so the next
     * use cannot reach an earlier test's context or listener.
     */
    @Before
    fun forgetSignIn() {
        // UMShareAPI is a process-wide singleton holding the first test's context and pending listener.
        UMShareAPI::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * setup() brings the activity to resumed; a null intent launches it the default way.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** Waits for [from] to start a [cls] (passing over the picker and camera screens a flow started) and opens it. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        // Each poll drains started intents up to the first one for cls. Non-matching ones before
        // it, such as a picker, are consumed. Intents after the match stay queued, and if nothing
        // matches the queue is emptied and the poll repeats.
        var next: Intent? = null
        waitUntil {
            next = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            next != null
        }
        // The matched intent, with its extras, builds the next screen.
        return open(cls, next)
    }

    /**
     * Returns the first fragment of type T held by the activity's fragment manager; first throws
     * NoSuchElementException if none is added yet.
     */
    inline fun <reified T> FragmentActivity.dialog(): T = supportFragmentManager.fragments.first { it is T } as T

    fun pref(key: String) = ShareUtil.getString(key)

    /** Taps "send code" and returns the code the server sent to [phone]. */
    fun sendCode(button: android.view.View, phone: String): String {
        // Waits until the server has recorded a code for this phone, which shows the app's request
        // arrived.
        click(button)
        waitUntil { server.lastCode(phone) != null }
        return server.lastCode(phone)!!
    }

    /**
     * Returns a six-digit code that always differs from code: 000000, unless code is 000000, then
     * 111111.
     */
    fun wrong(code: String) = if (code == "000000") "111111" else "000000"

    /** The login screen as the launcher path reaches it: FirstActivity, consent ticked, phone login. */
    fun openLogin(): PwdSmsCodeLoginActivity {
        // The consent tick must come before the phone route, since FirstActivity starts nothing
        // until consent is given.
        val first = open(FirstActivity::class.java)
        click(first.binding.tvAgree)
        click(first.binding.llPhone)
        return follow(first, PwdSmsCodeLoginActivity::class.java)
    }

    /** Logs [phone] in by SMS code and returns the login screen (which then starts the next one). */
    fun smsLogin(phone: String): PwdSmsCodeLoginActivity {
        val login = openLogin()
        login.binding.etPhone.setText(phone)
        login.binding.etSmsCode.setText(sendCode(login.binding.tvSendSmsCode, phone))
        // Submits without waiting; callers follow the returned screen to whatever it starts next.
        click(login.binding.btnNext)
        return login
    }

    /** Installs the platform's app, with a screen answering the sign-in stand-in's authorization intent. */
    fun installApp(pkg: String) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registers the package so the shadow package manager reports it as installed.
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
        val auth = ComponentName(pkg, "$pkg.AuthActivity")
        pm.addActivityIfNotPresent(auth)
        // The filter matches the authorization action with the default category, so an implicit
        // intent for that action resolves to this activity.
        pm.addIntentFilterForActivity(auth, IntentFilter("com.umeng.socialize.AUTH").apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** Plays the platform's app: answers the authorization [from] asked for with these values. */
    fun authorize(from: Activity, openid: String, token: String = "tok-$openid") {
        // Takes the next intent started for a result and checks that it is the authorization
        // request.
        val asked = shadowOf(from).nextStartedActivityForResult
        assertEquals("com.umeng.socialize.AUTH", asked.intent.action)
        val answer = Intent().putExtra("access_token", token).putExtra("openid", openid)
            .putExtra("refresh_token", "").putExtra("scope", "snsapi_userinfo").putExtra("expires_in", "7200")
        // Delivers RESULT_OK with these extras to the screen's onActivityResult for that request;
        // with the defaults, openid x gets the access token tok-x.
        shadowOf(from).receiveResult(asked.intent, Activity.RESULT_OK, answer)
    }

    /** HTTP status of GET [path] on the server with [token] as AppToken (401 once the server forgot it). */
    fun statusWith(token: String, path: String = "/api/user/info"): Int =
        (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            // The token goes in the AppToken header. Reading responseCode sends the request, and
            // the connection is closed before the code is returned.
            setRequestProperty("AppToken", token)
            responseCode.also { disconnect() }
        }
}
