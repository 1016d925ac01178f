/*
 * Tests login and registration end to end against the test server using FlowTest's helpers. It
 * covers consent on the first screen, SMS and password login, profile completion with an avatar,
 * password reset and the new-password rule, the password-check screen, and WeChat and QQ sign-in
 * with phone binding. Tests chain screens by following each started intent, type into bound views,
 * and check toasts, saved preferences and the server's user records. For the avatar, MediaImages
 * plays the device's media store, and the camera is played by writing a JPEG where the capture
 * intent's output URI points.
 */
package com.garlavo.inface.testface

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.lifecycle.ViewModelProvider
import com.donkingliang.imageselector.ImageSelectorActivity
import com.garlavo.inface.testface.activity.CompleteInfoActivity
import com.garlavo.inface.testface.activity.FirstActivity
import com.garlavo.inface.testface.activity.LoginPhoneActivity
import com.garlavo.inface.testface.activity.MainHeadActivity
import com.garlavo.inface.testface.activity.PwdSmsCodeLoginActivity
import com.garlavo.inface.testface.activity.ResetPwdActivity
import com.garlavo.inface.testface.activity.SetNewPwdActivity
import com.garlavo.inface.testface.activity.VerificationPwdActivity
import com.garlavo.inface.testface.activity.WebViewActivity
import com.garlavo.inface.testface.databinding.ActivityMainHeadBinding
import com.garlavo.inface.testface.databinding.DialogLoginSelectImageBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.garlavo.inface.testface.widget.SelectImageDialogFragment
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class LoginTest : FlowTest() {

    /**
     * Rebuilds MainHeadActivity's binding from its content root, so tests can switch tabs.
     */
    private fun homeViews(home: Activity) =
        ActivityMainHeadBinding.bind(home.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /**
     * Until the agreement is ticked, all three login routes only toast and start nothing; the
     * agreement links work either way.
     */
    @Test
    fun firstScreenNeedsConsent() {
        val first = open(FirstActivity::class.java)
        val v = first.binding
        for (route in listOf(v.llPhone, v.llWeixin, v.llQq)) {
            click(route)
            assertEquals("请先勾选用户协议", lastToast())
        }
        // None of the three taps started a screen.
        assertNull(nextStarted(first))
        click(v.userAgree)
        nextStarted(first).let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("用户协议", it.getStringExtra("title"))
        }
        click(v.userPrivate)
        // The privacy link carries its page in the index extra, which must end with privacy.html.
        assertTrue(nextStarted(first).getStringExtra("index")!!.endsWith("privacy.html"))
        click(v.tvAgree)
        // After consent, the social routes report their app as missing, since this test installs
        // no package.
        click(v.llWeixin)
        assertEquals("未安装微信", lastToast())
        click(v.llQq)
        assertEquals("未安装QQ", lastToast())
        click(v.llPhone)
        assertEquals(PwdSmsCodeLoginActivity::class.java.name, nextStarted(first).component!!.className)
        click(v.imgClose)
        assertTrue(first.isFinishing)
    }

    /**
     * A registered user logs in by SMS: empty-field toasts, the code countdown, a wrong code, then
     * success with the token and profile saved.
     */
    @Test
    fun smsLoginOfARegisteredUser() {
        val phone = newPhone()
        server.addUser(phone, "abc123", true)
        val login = openLogin()
        val v = login.binding
        // The order matters. With no phone, both login and sending are blocked; with a phone but
        // no code, only login is blocked.
        click(v.btnNext)
        assertEquals("请输入手机号", lastToast())
        click(v.tvSendSmsCode)
        assertEquals("请输入手机号", lastToast())
        v.etPhone.setText(phone)
        click(v.btnNext)
        assertEquals("请输入验证码", lastToast())
        val code = sendCode(v.tvSendSmsCode, phone)
        // After sending, the button shows a seconds countdown such as 59s and is disabled.
        assertTrue(v.tvSendSmsCode.text.matches(Regex("\\d+s")))
        assertFalse(v.tvSendSmsCode.isEnabled)
        v.etSmsCode.setText(wrong(code))
        click(v.btnNext)
        // The login result arrives asynchronously, so the toast is waited for instead of read at
        // once.
        waitUntil { lastToast() == "验证码错误" }
        v.etSmsCode.setText(code)
        // Clearing the queue first lets the null check after follow show that login started only
        // the home screen.
        shadowOf(login).clearNextStartedActivities()
        click(v.btnNext)
        val home = follow(login, MainHeadActivity::class.java)
        assertNull(nextStarted(login))
        assertTrue(pref("app_token")!!.startsWith("at_"))
        // The network log keeps no body: the returned token is not in it.
        assertTrue(ShadowLog.getLogsForTag("log").none { pref("app_token")!! in it.msg })
        assertEquals(server.user(phone).nick_name, pref("nick_name"))
        assertEquals("女", pref("sex"))
        // The course and mine tabs are open now.
        shadowOf(home).clearNextStartedActivities()
        val tabs = homeViews(home)
        click(tabs.llMefragment)
        // Index 2 is the mine tab; switching to it starts no activity.
        assertEquals(2, tabs.viewpager.currentItem)
        assertNull(nextStarted(home))
        // After later(61_000) the countdown must be over and the button's first label back.
        later(61_000)
        assertEquals("获取验证码", v.tvSendSmsCode.text.toString())
    }

    /**
     * An unregistered phone goes from SMS login to CompleteInfoActivity with a visitor token. It
     * must then give a nickname, a gender and an avatar, in that order, before registration
     * completes.
     */
    @Test
    fun newUserRegistersWithAvatarGenderAndNickname() {
        val phone = newPhone()
        val info = follow(smsLogin(phone), CompleteInfoActivity::class.java)
        assertTrue(pref("token_visitor")!!.startsWith("vt_"))
        val v = info.binding
        click(v.btnBeginInFace)
        assertEquals("请输入昵称", lastToast())
        v.etNickName.setText("小鹿")
        click(v.btnBeginInFace)
        assertEquals("请选择性别", lastToast())
        // Gender is exclusive: picking female after male deselects male.
        click(v.ivMale)
        click(v.ivFemale)
        assertTrue(v.ivFemale.isSelected && !v.ivMale.isSelected)
        click(v.btnBeginInFace)
        assertEquals("请上传头像", lastToast())

        // Avatar from the album: the picker lists MediaStore's images (the test's provider plays it).
        val album = File(info.filesDir, "album.jpg").also { ImageIO.write(image(800, 600), "jpg", it) }
        MediaImages.path = album.path
        // Registers MediaImages under the media authority, so the picker's MediaStore queries
        // reach it.
        Robolectric.buildContentProvider(MediaImages::class.java).create(MediaStore.AUTHORITY)
        // The picker needs image read permission before it lists anything.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        pickAvatar(info, { it.tvLoginSelectImgAlbums }) { picker ->
            val grid = (picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as GridView
            waitUntil { grid.adapter.count == 1 }
            grid.performItemClick(null, 0, 0)
        }
        // ViewModelProvider returns the UserViewModel already stored for this activity, so this
        // LiveData is the one the screen fills with the uploaded URL.
        val uploaded = ViewModelProvider(info)[UserViewModel::class.java].uploadSingleImgData
        // The upload can take a while, hence the 30 s limit.
        waitUntil(30_000) { uploaded.value != null }
        val first = uploaded.value
        // The uploaded album image is still 800 pixels wide; it was under the 1080 limit and was
        // not scaled.
        assertEquals(800, ImageIO.read(URL(first)).width)

        // Then by camera, which replaces it: compressed to at most 1080 px and 500 KB, then uploaded.
        pickAvatar(info, { it.tvLoginSelectImgCamera }) { picker ->
            val camera = shadowOf(picker).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            ImageIO.write(image(2400, 1600), "jpg", File(picker.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!))
            shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        }
        // Waits for a URL different from the album upload.
        waitUntil(30_000) { uploaded.value != first }
        val bytes = URL(uploaded.value).readBytes()
        assertTrue(bytes.size <= 500 * 1024)
        // The camera image's width of 2400 must come down to exactly 1080.
        assertEquals(1080, ImageIO.read(bytes.inputStream()).width)

        shadowOf(info).clearNextStartedActivities()
        // Clearing the queue just before this tap lets the null check show it started only the
        // home screen.
        click(v.btnBeginInFace)
        follow(info, MainHeadActivity::class.java)
        assertNull(nextStarted(info))
        server.user(phone).let {
            assertTrue(it.registered)
            assertEquals("小鹿", it.nick_name)
            assertEquals("女", it.sex)
            assertEquals(uploaded.value, it.img)
        }
        assertTrue(pref("app_token")!!.startsWith("at_"))
        assertEquals("小鹿", pref("nick_name"))
    }

    /**
     * Each pixel is (x*7 xor y*13) masked to 24 bits, a pattern that varies across the image; for
     * example, pixel (1,1) is 7 xor 13 = 10.
     */
    private fun image(w: Int, h: Int) = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply {
        for (x in 0 until w) for (y in 0 until h) setRGB(x, y, (x * 7 xor y * 13) and 0xffffff)
    }

    /** Avatar through SelectImageDialogFragment's [entry] and the picker, where [choose] plays the user. */
    private fun pickAvatar(info: CompleteInfoActivity, entry: (DialogLoginSelectImageBinding) -> View, choose: (ImageSelectorActivity) -> Unit) {
        // Opens the select-image sheet from the avatar and taps the given entry. It builds the
        // picker from the intent started for a result and lets choose act. It then returns the
        // picker's own result code and intent to the activity as that request's result.
        click(info.binding.ivHead)
        click(entry(info.dialog<SelectImageDialogFragment>().binding))
        val toPicker = shadowOf(info).nextStartedActivityForResult
        val picker = open(ImageSelectorActivity::class.java, toPicker.intent)
        choose(picker)
        assertTrue(picker.isFinishing)
        shadowOf(info).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** The phone's media store, holding one image at [path]. */
    class MediaImages : ContentProvider() {
        /**
         * Shared by every instance, so it is set before the provider is created.
         */
        companion object { var path = "" }
        override fun onCreate() = true
        /**
         * Ignores projection, selection and sort order: every query returns one row with id 1 and
         * path in the data column.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(1L, path)) }
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Writes are not supported: insert returns no URI, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Switches the login screen to password mode and fails with a wrong password. It then resets
     * the password by SMS and shows that the old password is refused and the new one works.
     */
    @Test
    fun passwordLoginAndForgottenPassword() {
        val phone = newPhone()
        server.addUser(phone, "abc123", true)
        val login = openLogin()
        val v = login.binding
        // The mode toggle relabels itself and the field, hides send-code and shows
        // forgot-password.
        click(v.verifyCode)
        assertEquals("验证码登录", v.verifyCode.text.toString())
        assertEquals("密码", v.smsTxt.text.toString())
        assertEquals(View.GONE, v.tvSendSmsCode.visibility)
        assertEquals(View.VISIBLE, v.forgetPwd.visibility)
        v.etPhone.setText(phone)
        click(v.btnNext)
        assertEquals("请输入密码", lastToast())
        // The eye icon toggles masking on the same field that held the SMS code in SMS mode.
        v.etSmsCode.setText("abc124")
        assertTrue(v.etSmsCode.transformationMethod is PasswordTransformationMethod)
        click(v.eye)
        assertFalse(v.etSmsCode.transformationMethod is PasswordTransformationMethod)
        click(v.eye)
        assertTrue(v.etSmsCode.transformationMethod is PasswordTransformationMethod)
        click(v.btnNext)
        waitUntil { lastToast() == "密码错误" }

        click(v.forgetPwd)
        val reset = follow(login, ResetPwdActivity::class.java)
        reset.binding.etPhone.setText(phone)
        val resetCode = sendCode(reset.binding.tvSendSmsCode, phone)
        reset.binding.etSmsCode.setText(wrong(resetCode))
        click(reset.binding.btnNext)
        waitUntil { lastToast() == "验证码错误" }
        reset.binding.etSmsCode.setText(resetCode)
        shadowOf(reset).clearNextStartedActivities()
        click(reset.binding.btnNext)
        val set = follow(reset, SetNewPwdActivity::class.java)
        assertNull(nextStarted(reset))
        set.binding.etNewPass.setText("new#pass1")
        set.binding.etConfirmPass.setText("new#pass2")
        click(set.binding.btnNext)
        assertEquals("两次输入的密码不相同", lastToast())
        set.binding.etConfirmPass.setText("new#pass1")
        // A double tap: the second request finds the verification used up.
        shadowOf(set).clearNextStartedActivities()
        // performClick sends the first tap directly, and click the second, so two requests go out
        // back to back.
        set.binding.btnNext.performClick()
        click(set.binding.btnNext)
        val home = follow(set, MainHeadActivity::class.java)
        // The second, refused request must start no second screen.
        assertNull(nextStarted(set))
        assertTrue(ShadowToast.showedToast("重置密码成功"))
        // The reset leaves the saved token as an empty string, and the server now holds the new
        // password.
        assertEquals("", pref("app_token"))
        assertEquals("new#pass1", server.user(phone).password)
        // Shortly after, the home screen sends the user back to FirstActivity.
        later(500)
        assertEquals(FirstActivity::class.java.name, nextStarted(home).component!!.className)

        // Logs in by password for this phone and returns the screen, so the caller can check a
        // toast or follow it.
        fun passLogin(password: String): PwdSmsCodeLoginActivity {
            val again = openLogin()
            click(again.binding.verifyCode)
            again.binding.etPhone.setText(phone)
            again.binding.etSmsCode.setText(password)
            click(again.binding.btnNext)
            return again
        }
        // The old password is now refused.
        passLogin("abc123")
        waitUntil { lastToast() == "密码错误" }
        follow(passLogin("new#pass1"), MainHeadActivity::class.java)
        assertTrue(pref("app_token")!!.startsWith("at_"))
    }

    @Test
    fun newPasswordRule() {
        // Type 1 without a verified phone: a password the rule accepts reaches the server, which refuses it.
        val intent = Intent(RuntimeEnvironment.getApplication(), SetNewPwdActivity::class.java)
            .putExtra("phone", "").putExtra("type", 1).putExtra("from", "login")
        val set = open(SetNewPwdActivity::class.java, intent)
        // The refusal toast that every rejected case must show.
        val refused = "请输入6-16位密码，包含数字/字母/符号至少2种"
        // Single-kind passwords fail, and ab12! fails on its length of 5 though it mixes three
        // kinds. Two or more kinds with 6 to 15 characters pass.
        val cases = mapOf(
            "123456" to false, "abcdef" to false, "!@#$%^" to false, "ab12!" to false,
            "abc123" to true, "ABC!@#" to true, "1234!@" to true, "abcdefgh1234567" to true
        )
        for ((password, accepted) in cases) {
            set.binding.etNewPass.setText(password)
            set.binding.etConfirmPass.setText(password)
            click(set.binding.btnNext)
            // An accepted password passes the local check, so the server's expiry toast is
            // awaited. A refused one toasts at once, with the password as the assertion message.
            if (accepted) waitUntil { lastToast() == "验证已过期，请重新验证手机号" } else assertEquals(password, refused, lastToast())
            // Resetting toasts keeps the next case from matching this one's toast.
            ShadowToast.reset()
        }
        // Spaces typed are dropped as they are typed.
        set.binding.etNewPass.setText("ab c1 23")
        // Both spaces are gone from the text the field holds.
        assertEquals("abc123", set.binding.etNewPass.text.toString())
    }

    /**
     * Shows the phone from its extra, rejects an empty and then a wrong password while staying
     * open, and finishes after the right one with the token and phone saved.
     */
    @Test
    fun verifyPasswordScreen() {
        val phone = newPhone()
        server.addUser(phone, "abc123", true)
        val intent = Intent(RuntimeEnvironment.getApplication(), VerificationPwdActivity::class.java).putExtra("phone", phone)
        val screen = open(VerificationPwdActivity::class.java, intent)
        val v = screen.binding
        assertEquals(phone, v.etPhone.text.toString())
        click(v.btnNext)
        assertEquals("请输入密码", lastToast())
        v.etPass.setText("abc999")
        click(v.imgEyePass)
        assertFalse(v.etPass.transformationMethod is PasswordTransformationMethod)
        click(v.btnNext)
        waitUntil { lastToast() == "密码错误" }
        assertFalse(screen.isFinishing)
        v.etPass.setText("abc123")
        click(v.btnNext)
        waitUntil { screen.isFinishing }
        assertTrue(pref("app_token")!!.startsWith("at_"))
        assertEquals(phone, pref("phone"))
    }

    @Test
    fun weChatAndQqLogin() {
        // Only the WeChat package is installed, so QQ is refused while WeChat asks for
        // authorization.
        installApp("com.tencent.mm")
        val first = open(FirstActivity::class.java)
        click(first.binding.tvAgree)
        click(first.binding.llQq)
        assertEquals("未安装QQ", lastToast())
        // newPhone gives a fresh openid, so the account is not yet bound.
        val openid = "wx" + newPhone()
        click(first.binding.llWeixin)
        authorize(first, openid)
        // Not bound yet: a phone number and its code bind it.
        val bind = follow(first, LoginPhoneActivity::class.java)
        // An unbound account reaches phone binding with a bind_id extra.
        assertTrue(bind.intent.getStringExtra("bind_id")!!.startsWith("bind_"))
        click(bind.binding.btnNext)
        assertEquals("请输入手机号", lastToast())
        val phone = newPhone()
        bind.binding.etPhone.setText(phone)
        click(bind.binding.btnNext)
        assertEquals("请输入验证码", lastToast())
        bind.binding.etSmsCode.setText(sendCode(bind.binding.tvSendSmsCode, phone))
        click(bind.binding.btnNext)
        follow(bind, MainHeadActivity::class.java)
        assertTrue(server.user(phone).registered)
        val token = pref("app_token")!!
        assertTrue(token.startsWith("at_"))

        // Bound now: the same WeChat account goes straight home.
        val again = open(FirstActivity::class.java)
        click(again.binding.tvAgree)
        click(again.binding.llWeixin)
        authorize(again, openid)
        follow(again, MainHeadActivity::class.java)
        assertTrue(again.isFinishing)
        assertEquals(phone, pref("phone"))
        // The new login must save a token different from the one saved at binding.
        assertTrue(pref("app_token") != token)

        // QQ, once installed, asks its app too; that account is not bound.
        installApp("com.tencent.mobileqq")
        val qq = open(FirstActivity::class.java)
        click(qq.binding.tvAgree)
        click(qq.binding.llQq)
        authorize(qq, "qq" + newPhone())
        // A second authorization from the same screen must open binding for the new account only:
        // its bind_id differs, and no other LoginPhoneActivity intent is left queued.
        val firstBind = follow(qq, LoginPhoneActivity::class.java).intent.getStringExtra("bind_id")
        // Back on this screen, another account: only the new login's answer opens phone binding.
        click(qq.binding.llQq)
        authorize(qq, "qq" + newPhone())
        assertTrue(follow(qq, LoginPhoneActivity::class.java).intent.getStringExtra("bind_id") != firstBind)
        assertTrue(generateSequence { nextStarted(qq) }.none { it.component?.className == LoginPhoneActivity::class.java.name })
    }
}
