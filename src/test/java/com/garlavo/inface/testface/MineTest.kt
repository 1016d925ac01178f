/*
 * Drives the mine tab and the screens it opens under Robolectric, checking both what the views
 * show and what the test server records for the logged-in phone. Each test logs in, clicks an
 * entry, then builds or follows the activity from the intent that click started, and acts through
 * view bindings, dialog fragments and picker dialogs. Saves go over the network, so waitUntil
 * polls the views or the server's user record before any assertion that depends on them. The
 * private helpers find a fragment by type, turn a wheel as a user would, find a view by its exact
 * text, and open the personal info screen from the tab.
 */
package com.garlavo.inface.testface

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.garlavo.inface.testface.activity.*
import com.garlavo.inface.testface.adapter.AdviceBackAdapter
import com.garlavo.inface.testface.databinding.*
import com.garlavo.inface.testface.fragment.MineFragment
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.widget.*
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The mine tab and what it opens: profile editing, About, feedback. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineTest : MineTabTest() {
    /**
     * Returns the first attached fragment of type T; first throws when none is attached, so a
     * dialog that never appeared fails the test at this call.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> Activity.fragment(): T =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it is T } as T

    /** A user taps a wheel until it shows [index]: the value changes and the wheel's listener hears it. */
    private fun turn(wheel: NumberPicker, index: Int) {
        // Read before the new value is set, so the listener is told the real previous index.
        val old = wheel.value
        wheel.value = index
        // Setting value in code does not call a NumberPicker's change listener, so the private
        // listener is read by reflection and called by hand; without this the picker never reacts
        // to the turn.
        ReflectionHelpers.getField<NumberPicker.OnValueChangeListener>(wheel, "mOnValueChangeListener")
            .onValueChange(wheel, old, index)
    }

    /**
     * Depth-first search of this view and its children for a TextView whose text matches exactly,
     * returning the first match in child order or null; this finds a dialog button by its label
     * when its id is not known.
     */
    private fun View.text(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).text(text) } }

    /**
     * Taps the avatar on a fresh mine tab and builds the activity from the intent that tap
     * started, so it gets the same extras as in the app.
     */
    private fun personalInfo(): ActivityController<PersonalInfoActivity> {
        val (home, mine) = mineTab()
        click(mine.ivHead)
        return Robolectric.buildActivity(PersonalInfoActivity::class.java, nextStarted(home)).setup()
    }

    @Test
    fun mineTabShowsTheProfileAndOpensEachEntry() {
        // The mine tab only opens for a logged-in user, so login comes before the home screen is
        // built.
        loggedIn()
        val controller = Robolectric.buildActivity(MainHeadActivity::class.java).setup()
        val home = controller.get()
        click(ActivityMainHeadBinding.bind(content(home)).llMefragment)
        val mine = home.fragment<MineFragment>().binding
        // Before any edit the tab shows the default nickname and the boy icon; createdFromResId
        // tells which resource the drawable was made from.
        assertEquals("InFace", mine.tvNickName.text.toString())
        assertEquals(R.mipmap.boys_selected, shadowOf(mine.ivGender.drawable).createdFromResId)
        // Writing the stored profile and cycling pause and resume shows that the tab reloads
        // nickname and gender from ShareUtil on resume, not only when it is created.
        ShareUtil.putString("nick_name", "小美")
        ShareUtil.putString("sex", "女")
        controller.pause().resume()
        assertEquals("小美", mine.tvNickName.text.toString())
        assertEquals(R.mipmap.girls_selected, shadowOf(mine.ivGender.drawable).createdFromResId)
        // Each entry view is paired with the screen it must start, and every click is checked
        // against the next started intent, so a wrong or silent entry fails at its own pair.
        mapOf(
            mine.ivHead to PersonalInfoActivity::class, mine.ivSetting to SettingActivity::class,
            mine.llMyCourse to MyCourseActivity::class, mine.llRecord to MyRecordActivity::class,
            mine.llMyDevice to MyDeviceActivity::class, mine.llLeastUse to CollectionActivity::class,
            mine.llAdvice to AdviceBackActivity::class, mine.llAboutInface to AboutInFaceActivity::class,
        ).forEach { (entry, screen) ->
            click(entry)
            assertEquals(screen.java.name, nextStarted(home).component!!.className)
        }
    }

    @Test
    fun personalInfoChangesAvatarAndGender() {
        val phone = loggedIn()
        val info = personalInfo().get()
        // The sex text matching the server's value marks the end of the profile load; only then is
        // the nickname compared with the server record.
        waitUntil { info.binding.tvSex.text.toString() == "女" }
        assertEquals(server.user(phone).nick_name, info.binding.nickName.text.toString())

        click(info.binding.ivHead)
        // The avatar tap shows a selection dialog, and its album choice starts the image selector
        // library's activity.
        click(DialogLoginSelectImageBinding.bind(info.fragment<SelectImageDialogFragment>().requireView()).tvLoginSelectImgAlbums)
        val picker = nextStarted(info)
        assertEquals("com.donkingliang.imageselector.ImageSelectorActivity", picker.component!!.className)
        val photo = jpeg(File(info.cacheDir, "face.jpg"), 2000)
        // The selector's answer is fed back as a result, with the chosen path under the
        // select_result extra.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("select_result", arrayListOf(photo.path)))
        // The upload is complete only when the server holds a non-empty image URL and the same URL
        // is stored locally under img.
        waitUntil { server.user(phone).img.isNotEmpty() && ShareUtil.getString("img") == server.user(phone).img }
        assertTrue(server.user(phone).img.startsWith(server.baseUrl() + "/files/u/"))

        // Choosing boys in the gender dialog must change both the shown text and the server's
        // stored sex.
        click(info.binding.rlSex)
        click(DialogGenderChooseBinding.bind(info.fragment<GenderDialogFragment>().requireView()).llBoys)
        waitUntil { info.binding.tvSex.text.toString() == "男" }
        assertEquals("男", server.user(phone).sex)
    }

    @Test
    fun personalInfoPicksBirthdayAndArea() {
        val phone = loggedIn()
        val info = personalInfo().get()
        // Any sex text means the profile has loaded, so the pickers below open on a finished
        // screen.
        waitUntil { info.binding.tvSex.text.isNotEmpty() }

        click(info.binding.rlBirth)
        // These pickers are plain dialogs, not fragments, so the last shown one of the type is
        // taken from ShadowDialog.
        val birthday = ShadowDialog.getShownDialogs().filterIsInstance<BirthdayPicker>().last()
        (birthday.wheelLayout.getChildAt(0) as NumberPicker).value = 1995
        click(birthday.window!!.decorView.text("确定")!!)
        waitUntil { server.user(phone).birth == "1995-11-11" }

        click(info.binding.rlArea)
        val area = ShadowDialog.getShownDialogs().filterIsInstance<AddressPicker>().last()
        // With no saved area the picker starts on the first province.
        assertEquals("北京市", area.firstWheelView.currentItem.toString())
        // Index 1 on each wheel picks the second province and then its second city; turn is needed
        // so the picker refreshes the city wheel and the title.
        turn(area.firstWheelView, 1)
        turn(area.secondWheelView, 1)
        assertEquals("广东省深圳市", area.titleView.text.toString())
        click(area.window!!.decorView.text("确定")!!)
        // City and province are saved as separate server fields.
        waitUntil { server.user(phone).city == "深圳市" }
        assertEquals("广东省", server.user(phone).province)
        // Opened again, the screen shows both from the server and the picker starts on the saved area.
        val again = personalInfo().get()
        // The area text joins province and city with a space, unlike the picker's title, which
        // joins them directly.
        waitUntil { again.binding.tvArea.text.toString() == "广东省 深圳市" }
        assertEquals("1995-11-11", again.binding.tvBirth.text.toString())
        click(again.binding.rlArea)
        // The reopened picker's second wheel starts on the saved city rather than the first one.
        assertEquals("深圳市", ShadowDialog.getShownDialogs().filterIsInstance<AddressPicker>().last().secondWheelView.currentItem.toString())
    }

    @Test
    fun editNicknameAndIntroduction() {
        val phone = loggedIn()
        val controller = personalInfo()
        val info = controller.get()
        // Waits for the loaded nickname so the counter below is compared with the server's length.
        waitUntil { info.binding.nickName.text.toString() == server.user(phone).nick_name }

        click(info.binding.rlNickName)
        val nick = follow<EditNickNameActivity>(info)
        assertEquals("${server.user(phone).nick_name.length}/16", nick.binding.tvCount.text.toString())
        // Seventeen characters, one over the limit of 16, raise the over-limit toast, yet the
        // field keeps all of them, as the 17/16 counter shows.
        nick.binding.etNickName.setText("长".repeat(17))
        assertEquals("已经超过最大输入限制", lastToast())
        assertEquals("17/16", nick.binding.tvCount.text.toString())
        // An empty nickname is refused with a toast and the editor stays open.
        nick.binding.etNickName.setText("")
        click(nick.binding.tvSave)
        assertEquals("请输入昵称", lastToast())
        // The padded name is trimmed before saving: the server receives the two characters without
        // the spaces.
        nick.binding.etNickName.setText(" 小美 ")
        click(nick.binding.tvSave)
        waitUntil { nick.isFinishing }
        assertEquals("小美", server.user(phone).nick_name)

        click(info.binding.rlIntroduce)
        val intro = follow<EditProfileActivity>(info)
        // The introduction's limit is 100; 101 characters give the toast and a 101/100 counter.
        intro.binding.etProfile.setText("字".repeat(101))
        assertEquals("已经超过最大输入限制", lastToast())
        assertEquals("101/100", intro.binding.tvCount.text.toString())
        intro.binding.etProfile.setText("")
        click(intro.binding.tvSave)
        assertEquals("请输入个人简介", lastToast())
        intro.binding.etProfile.setText("爱护肤")
        // The counter counts characters, so three characters show 3/100.
        assertEquals("3/100", intro.binding.tvCount.text.toString())
        click(intro.binding.tvSave)
        waitUntil { intro.isFinishing }
        assertEquals("爱护肤", server.user(phone).introduce)

        // Back on the info screen, pause and resume make it reload, and both edits appear.
        controller.pause().resume()
        waitUntil { info.binding.nickName.text.toString() == "小美" && info.binding.tvIntroduce.text.toString() == "爱护肤" }
    }

    @Test
    fun aboutShowsVersionsUpdatesAndLinks() {
        loggedIn()
        // The release is set to the app's own version 1.0.0, as the version text shows, so no
        // update is offered.
        server.setRelease("1.0.0", false, "")
        // Each call opens About from a fresh home screen, so the release set later is fetched
        // anew.
        fun about(): AboutInFaceActivity {
            val (home, mine) = mineTab()
            click(mine.llAboutInface)
            return follow<AboutInFaceActivity>(home)
        }
        val current = about()
        assertEquals("inFace V1.0.0", current.binding.tvVersionName.text.toString())
        // The private appUpDateBean turns non-null once the version check has answered; the GONE
        // check below only means something after that.
        waitUntil { ReflectionHelpers.getField<Any?>(current, "appUpDateBean") != null }
        assertEquals(View.GONE, current.binding.tvNewVer.visibility)
        click(current.binding.rlUpdate)
        assertEquals("已经是最新版本了", lastToast())
        click(current.binding.rlEncourage)
        assertEquals("谢谢支持", lastToast())
        click(current.binding.rlUserAgreement)
        // Both documents open the web page; the agreement is told apart by its title extra, the
        // privacy policy by the end of its URL.
        assertEquals("用户协议", nextStarted(current).getStringExtra("title"))
        click(current.binding.rlPrivacyPolicy)
        nextStarted(current).let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertTrue(it.getStringExtra("index")!!.endsWith("privacy.html"))
        }

        server.setRelease("9.1.0", false, "新功能")
        // The served file is 5,000 bytes, checked below against the saved file's length.
        server.setUpdateFile(ByteArray(5_000) { it.toByte() })
        val newer = about()
        waitUntil { newer.binding.tvNewVer.visibility == View.VISIBLE }
        assertEquals("9.1.0", newer.binding.tvNewVer.text.toString())
        click(newer.binding.rlUpdate)
        val update = UpdateversionBinding.bind(newer.fragment<UpdateVersionDialogFragment>().requireView())
        assertEquals("9.1.0", update.tvVersion.text.toString())
        click(update.tvNowUpdate)
        // The install intent is only started after the download, so the test polls for it.
        waitUntil { shadowOf(newer).peekNextStartedActivity() != null }
        assertEquals("application/vnd.android.package-archive", nextStarted(newer).type)
        assertEquals(5_000L, File(newer.filesDir, "inface.apk").length())
    }

    @Test
    fun feedbackUploadsPicturesThenSendsThem() {
        val phone = loggedIn()
        val (home, mine) = mineTab()
        click(mine.llAdvice)
        val advice = follow<AdviceBackActivity>(home)
        val b = advice.binding
        // With nothing entered, sending is refused first for the missing type and then, once the
        // type is chosen, for the missing content.
        click(b.tvSave)
        assertEquals("请选择问题类型", lastToast())
        click(b.rlQuestionType)
        click(DialogAdviceBackBinding.bind(advice.fragment<AdviceBackDialogFragment>().requireView()).tvBug)
        assertEquals("程序错误", b.tvQuestionType.text.toString())
        click(b.tvSave)
        assertEquals("请输入反馈内容", lastToast())
        b.etAdviceBack.setText("闪退了")
        assertEquals("3/200", b.tvTextnum.text.toString())

        // Pictures come one at a time from the picker; the add cell goes away at three.
        fun addPicture(name: String) {
            val grid = b.picRecycler
            // The last grid cell is the add cell while fewer than three pictures are shown;
            // clicking it starts the picker, whose result is fed back with one path.
            grid.performItemClick(null, grid.adapter.count - 1, 0)
            shadowOf(advice).receiveResult(nextStarted(advice), Activity.RESULT_OK, Intent()
                .putStringArrayListExtra("select_result", arrayListOf(jpeg(File(advice.cacheDir, name), 300).path)))
        }
        listOf("a.jpg", "b.jpg", "c.jpg").forEach(::addPicture)
        val adapter = b.picRecycler.adapter as AdviceBackAdapter
        // With three pictures there is no add cell, so the count is 3 and clicking position 2, a
        // picture, starts nothing.
        assertEquals(3, adapter.count)
        b.picRecycler.performItemClick(null, 2, 0)
        assertNull(nextStarted(advice))
        // Removing one brings the add cell back.
        adapter.getView(1, null, b.picRecycler).findViewById<View>(R.id.pic_del).performClick()
        // Deleting position 1 removed b.jpg while a and c keep their order; the count is 3 again
        // because the add cell is back beside the two pictures.
        assertEquals(listOf(File(advice.cacheDir, "a.jpg").path, File(advice.cacheDir, "c.jpg").path),
            (0 until 2).map { adapter.getItem(it) })
        assertEquals(3, adapter.count)

        // Sending uploads the pictures first and then submits the feedback with their URLs.
        click(b.tvSave)
        waitUntil { advice.isFinishing }
        assertEquals("提交成功", lastToast())
        // The last feedback for this phone is taken, so other records on the server do not matter.
        val sent = server.feedbacks().last { it.phone() == phone }
        assertEquals("闪退了", sent.msg())
        assertEquals("程序错误", sent.keyword())
        // Only the two remaining pictures are sent, each as a URL of an uploaded file.
        assertEquals(2, sent.imgUrls().size)
        assertTrue(sent.imgUrls().all { it.startsWith(server.baseUrl() + "/files/u/") })
    }
}
