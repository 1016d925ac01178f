/*
 * Runs the account screens end to end under Robolectric, with the server and flow helpers that
 * FlowTest provides. The tests cover the account-safety page and changing the phone, setting then
 * resetting a password, binding and unbinding the two third-party logins, clearing the cache and
 * logging out, and an expired session. Each test first logs in or seeds the stored token, then
 * reaches screens by the same home, mine tab, settings path a user takes. It follows each started
 * activity before touching its views. The tests check the server's records alongside the UI, so a
 * screen that reports success without the request taking effect still fails.
 */
package com.garlavo.inface.testface

import com.garlavo.inface.testface.activity.AccountSafeActivity
import com.garlavo.inface.testface.activity.AddNewPhoneActivity
import com.garlavo.inface.testface.activity.ChangePhoneActivity
import com.garlavo.inface.testface.activity.FirstActivity
import com.garlavo.inface.testface.activity.MainHeadActivity
import com.garlavo.inface.testface.activity.ResetPwdActivity
import com.garlavo.inface.testface.activity.SetNewPwdActivity
import com.garlavo.inface.testface.activity.SettingActivity
import com.garlavo.inface.testface.databinding.ActivityMainHeadBinding
import com.garlavo.inface.testface.fragment.MineFragment
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.widget.ClearCacheDialogFragment
import com.garlavo.inface.testface.widget.LoginOutDialogFragment
import com.garlavo.inface.testface.widget.UnBindDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountTest : FlowTest() {

    private fun home() = open(MainHeadActivity::class.java)

    /**
     * The activity's root view is bound again with view binding to reach the tab views, since the
     * activity does not expose its own binding.
     */
    private fun tabs(home: MainHeadActivity) =
        ActivityMainHeadBinding.bind(home.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

    /** Home → mine tab → settings, as a logged-in user gets there. */
    private fun openSettings(): SettingActivity {
        val home = home()
        click(tabs(home).llMefragment)
        // first() throws if the mine tab's fragment is not attached yet; the click on the tab
        // above is what adds it.
        click(home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().binding.ivSetting)
        return follow(home, SettingActivity::class.java)
    }

    private fun openAccountSafe(): AccountSafeActivity {
        val settings = openSettings()
        click(settings.binding.rlAccountSafe)
        // The phone number fills in later, so the wait keeps the callers from asserting on an
        // empty row.
        return follow(settings, AccountSafeActivity::class.java).also { waitUntil { it.binding.tvPhonenum.text.isNotEmpty() } }
    }

    /** A registered user without a password, logged in. */
    private fun loggedInWithoutPassword(phone: String = newPhone()): String {
        // An empty password string gives a user for whom the password row reads as not set, as
        // passwordIsSetWhenNoneThenReset checks.
        val token = server.addUser(phone, "", true)
        // These preference keys are the ones the tests read back through pref, for example
        // app_token after logout.
        ShareUtil.putString("app_token", token)
        ShareUtil.putString("phone", phone)
        return phone
    }

    @Test
    fun accountSafeShowsTheAccountAndChangesThePhone() {
        val phone = loggedIn()
        val safe = openAccountSafe()
        val v = safe.binding
        // The same masking as PhoneNumUtils.hidePhoneNo: the first three digits, four stars, then
        // the digits from index 7 on.
        assertEquals(phone.take(3) + "****" + phone.drop(7), v.tvPhonenum.text.toString())
        assertEquals("已设置", v.tvPwd.text.toString())
        // An unbound account shows no text, and the "not set" wording comes from the hint, as the
        // QQ row check on the next line shows.
        assertEquals("", v.tvWxaccount.text.toString())
        assertEquals("未设置", v.tvQqacount.hint.toString())

        click(v.rlPhonenum)
        val change = follow(safe, ChangePhoneActivity::class.java)
        assertEquals(v.tvPhonenum.text.toString(), change.binding.tvPhoneShow.text.toString())
        click(change.binding.btnNext)
        // Next with an empty code is refused locally with a toast, before any code is sent.
        assertEquals("请输入验证码", lastToast())
        val code = sendCode(change.binding.tvSendSmsCode, phone)
        change.binding.etSmsCode.setText(wrong(code))
        click(change.binding.btnNext)
        waitUntil { lastToast() == "验证码错误" }
        change.binding.etSmsCode.setText(code)
        // Clearing the record of started activities here lets the assertNull after follow prove
        // that the correct code started exactly one screen.
        shadowOf(change).clearNextStartedActivities()
        click(change.binding.btnNext)
        val add = follow(change, AddNewPhoneActivity::class.java)
        // Nothing after AddNewPhoneActivity was started, so a double start would fail here.
        assertNull(nextStarted(change))
        val newPhone = newPhone()
        click(add.binding.tvSendSmsCode)
        // Asking for a code with no phone entered is refused with a toast.
        assertEquals("请输入手机号", lastToast())
        add.binding.etPhone.setText(newPhone)
        add.binding.etSmsCode.setText(wrong(sendCode(add.binding.tvSendSmsCode, newPhone)))
        click(add.binding.btnNext)
        waitUntil { lastToast() == "验证码错误" }
        // The code the server last issued for the new number, in place of the wrong one.
        add.binding.etSmsCode.setText(server.lastCode(newPhone))
        click(add.binding.btnNext)
        waitUntil { add.isFinishing }
        assertEquals("更换成功", lastToast())
        // The change moves the account: the old number has no user left, and the new number has
        // the user.
        assertNull(server.user(phone))
        assertEquals(newPhone, server.user(newPhone).phone)
        // A fresh account-safety screen loads the new number and masks it the same way.
        assertEquals(newPhone.take(3) + "****" + newPhone.drop(7), openAccountSafe().binding.tvPhonenum.text.toString())
    }

    @Test
    fun passwordIsSetWhenNoneThenReset() {
        val phone = loggedInWithoutPassword()
        val safe = openAccountSafe()
        // "未设置" (not set) is shown because the user was created with an empty password.
        assertEquals("未设置", safe.binding.tvPwd.text.toString())
        click(safe.binding.rlPwdLogin)
        val set = follow(safe, SetNewPwdActivity::class.java)
        set.binding.etNewPass.setText("abc123")
        set.binding.etConfirmPass.setText("abc123")
        // A double tap: the second request finds the password set.
        shadowOf(set).clearNextStartedActivities()
        // performClick fires the listener directly; the click helper then makes the second tap of
        // the double tap.
        set.binding.btnNext.performClick()
        click(set.binding.btnNext)
        follow(set, MainHeadActivity::class.java)
        // Only one MainHeadActivity was started, even though the request went out twice.
        assertNull(nextStarted(set))
        assertTrue(ShadowToast.showedToast("设置密码成功"))
        // The server stores the password that was typed, "abc123", which also passes
        // validatePhonePass.
        assertEquals("abc123", server.user(phone).password)

        // With a password the same row resets it, for this phone only.
        val again = openAccountSafe()
        // The row switches to "已设置" (set) only once the account has reloaded, hence the wait.
        waitUntil { again.binding.tvPwd.text.toString() == "已设置" }
        click(again.binding.rlPwdLogin)
        val reset = follow(again, ResetPwdActivity::class.java)
        // The reset screen is prefilled with the logged-in phone and locked, so another number
        // cannot be entered.
        assertEquals(phone, reset.binding.etPhone.text.toString())
        assertFalse(reset.binding.etPhone.isEnabled)
    }

    @Test
    fun bindAndUnbindWeChatAndQq() {
        loggedIn()
        val safe = openAccountSafe()
        val v = safe.binding
        click(v.rlWx)
        // Before the package is installed, tapping the row only shows the "not installed" toast.
        assertEquals("未安装微信", lastToast())
        // These package names make the two third-party apps look installed to the account screen.
        installApp("com.tencent.mm")
        installApp("com.tencent.mobileqq")
        click(v.rlWx)
        // The third-party identifier is given a fresh phone suffix so that runs do not collide on
        // the server.
        authorize(safe, "wx0001" + newPhone())
        waitUntil { v.tvWxaccount.text.isNotEmpty() }
        assertTrue(v.tvWxaccount.text.startsWith("微信用户"))
        click(v.rlQq)
        authorize(safe, "qq0002" + newPhone())
        waitUntil { v.tvQqacount.text.isNotEmpty() }
        assertTrue(v.tvQqacount.text.startsWith("QQ用户"))

        // A bound row offers unbinding; cancel keeps it, confirm drops it on the server.
        click(v.rlWx)
        // Cancel closes the unbind dialog and sends no request, which the count at the end of the
        // test confirms.
        click(safe.dialog<UnBindDialogFragment>().binding.tvCancel)
        click(v.rlWx)
        click(safe.dialog<UnBindDialogFragment>().binding.tvConfirm)
        waitUntil { v.tvWxaccount.text.isEmpty() }
        assertEquals("解绑成功", lastToast())
        assertEquals("未设置", v.tvWxaccount.hint.toString())
        assertTrue(v.tvQqacount.text.startsWith("QQ用户"))
        // Exactly one unbind request was sent, carrying the stored token in the AppToken header,
        // so the cancelled attempt reached no one.
        assertEquals(1, server.requests().count { it.path() == "/api/user/unbind_auth" && it.headers()["AppToken"] == pref("app_token") })
    }

    @Test
    fun settingsClearCacheAndLogOut() {
        loggedIn()
        val token = pref("app_token")!!
        // This writes 3 × 1024 = 3072 bytes in a nested cache folder, which the settings screen
        // shows as "3 kb". The nesting means the size is summed over subfolders.
        File(RuntimeEnvironment.getApplication().cacheDir, "pics").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(3 * 1024))
        val settings = openSettings()
        val v = settings.binding
        // The size is shown in whole kb with a lowercase unit, as the later "0 kb" check also
        // shows.
        assertEquals("3 kb", v.tvMemorySize.text.toString())
        click(v.rlClearCache)
        click(settings.dialog<ClearCacheDialogFragment>().binding.tvConfirm)
        assertEquals("0 kb", v.tvMemorySize.text.toString())
        assertEquals("清除缓存成功", lastToast())
        // The whole cache directory is emptied, including the pics subfolder.
        assertTrue(settings.cacheDir.listFiles()!!.isEmpty())

        click(v.rlExit)
        click(settings.dialog<LoginOutDialogFragment>().binding.tvConfirm)
        follow(settings, FirstActivity::class.java)
        // Logging out stores an empty string in place of the token, rather than removing the key.
        assertEquals("", pref("app_token"))
        // The old token is rejected with 401 once logout reaches the server.
        waitUntil { statusWith(token) == 401 }
        // The course and mine tabs ask for a login again.
        val home = home()
        // Each guarded tab, when clicked without a token, starts FirstActivity instead of showing
        // its content.
        for (tab in listOf(tabs(home).llCourse, tabs(home).llMefragment)) {
            click(tab)
            assertEquals(FirstActivity::class.java.name, nextStarted(home).component!!.className)
        }
    }

    @Test
    fun expiredSessionOpensLogin() {
        loggedIn()
        // The stored token is still present locally but is no longer valid on the server.
        server.revokeToken(pref("app_token"))
        val home = home()
        click(tabs(home).llCourse)
        // The restart is started from the application's context, not from the home activity, so it
        // is read from the application's shadow.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { app.peekNextStartedActivity() != null }
        val restart = app.nextStartedActivity
        assertEquals(MainHeadActivity::class.java.name, restart.component!!.className)
        // The tokenMsg extra marks the restart as caused by the expired session.
        assertTrue(restart.getBooleanExtra("tokenMsg", false))
        assertEquals("", pref("app_token"))
        // Both the user token and the visitor token are cleared.
        assertEquals("", pref("token_visitor"))
        val again = open(MainHeadActivity::class.java, restart)
        // later(500) lets half a second of delayed work run before the next started activity is
        // checked.
        later(500)
        assertEquals(FirstActivity::class.java.name, nextStarted(again).component!!.className)
    }
}
