/*
 * Drives the camera and beauty-device screens under Robolectric. Changing the shadow Wi-Fi SSID
 * moves the phone on or off the camera's hotspot. Each test builds activities, taps views through
 * their bindings, and checks the next started intent, toasts, files written under PathConfig's
 * root, and handler queues. Home screens made by home() are recorded in homes, so stopPolling can
 * destroy any a test left alive. cameraIdle puts the Wi-Fi on a non-camera network and waits for
 * the frame thread from an earlier test to end, so every test starts with no camera link.
 */
package com.garlavo.inface.testface

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.MediaActionSound
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.garlavo.inface.testface.activity.*
import com.garlavo.inface.testface.databinding.*
import com.garlavo.inface.testface.fragment.DeviceFragment
import com.garlavo.inface.testface.fragment.MineFragment
import com.garlavo.inface.testface.util.PathConfig
import com.garlavo.inface.testface.widget.SensiBtmDialogFragment
import com.garlavo.inface.testface.widget.SkinBtmDialogFragment
import com.lewei.lib.LWAPIManeger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaActionSound
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class DeviceTest : AppTest() {
    private val homes = mutableListOf<ActivityController<MainHeadActivity>>()

    /** Joins the phone's Wi-Fi to [ssid] (the camera's hotspot when it contains "UDU"). */
    private fun wifi(ssid: String) {
        // The shadow WifiManager returns the WifiInfo set here from getConnectionInfo, so code
        // that reads the SSID sees the given name.
        val wm = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
    }

    /**
     * Runs before each test: the Wi-Fi starts on a network whose name lacks UDU, so a screen sees
     * the camera only once a test switches the SSID.
     */
    @Before
    fun cameraIdle() {
        wifi("HomeNet")
        // The camera stand-in is one object for the run: let a worker left by an earlier test end.
        LWAPIManeger.getInstance().setDataCbNull()
        // Polls for up to 2000 ms until no thread named lewei-frames is alive, so no frame worker
        // from a previous test can still feed frames into this test's screens.
        waitUntil(2000) { Thread.getAllStackTraces().keys.none { it.name == "lewei-frames" } }
    }

    /**
     * Destroys only the controllers whose activity is not yet destroyed, skipping those a test
     * already destroyed itself.
     */
    @After
    fun stopPolling() = homes.filter { !it.get().isDestroyed }.forEach { it.destroy() }

    /**
     * setup() takes the activity through create, start, resume and visible; the controller is
     * added to homes before the activity is returned.
     */
    private fun home() = Robolectric.buildActivity(MainHeadActivity::class.java).setup().also { homes += it }.get()

    /**
     * Takes the next intent this activity started and fails unless its component is T; the intent
     * is returned so it can be handed to open() to build that screen.
     */
    private inline fun <reified T> Activity.started(): Intent =
        nextStarted(this).also { assertEquals(T::class.java.name, it.component!!.className) }

    /**
     * Builds T from the intent another screen started, or from none for a plain launch, and brings
     * it to resumed through setup().
     */
    private inline fun <reified T : Activity> open(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** Whether the screen shows one of the camera's 320x240 frames. */
    private fun live(screen: RecordVideoPhotoActivity) =
        (screen.binding.playView.drawable as? BitmapDrawable)?.bitmap?.width == 320

    /**
     * The root view inflated into the content frame, for binding classes whose activity exposes no
     * binding field, as in ActivityBtConnectBinding.bind(bt.content()).
     */
    private fun Activity.content(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * Checks the device tab's button and beauty-device row in three states: on the hotspot while
     * logged out, on the hotspot while logged in, and after leaving the hotspot.
     */
    @Test
    fun deviceTabFollowsTheCameraLink() {
        wifi("UDU_8F2A")
        val home = home()
        // The home screen must host exactly one DeviceFragment; single() fails if the tab is
        // missing or added twice.
        val tab = home.supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().single().binding
        // The tab notices the link asynchronously, so the test waits up to 3 s for the connected
        // label instead of asserting at once.
        waitUntil(3000) { tab.tvConnected.isShown }
        click(tab.btnConnected)
        // Logged out, both the button and the beauty-device row lead to FirstActivity.
        home.started<FirstActivity>()
        click(tab.llConnectMr)
        home.started<FirstActivity>()

        // After login the same button opens the camera screen instead.
        loggedIn()
        click(tab.btnConnected)
        home.started<RecordVideoPhotoActivity>()
        // The beauty device's label stays as the layout has it: the button goes to Bluetooth pairing.
        click(tab.llConnectMr)
        // BtConnectActivity is built from the very intent the tab started, so any extras it
        // carries reach the screen.
        val bt = open<BtConnectActivity>(home.started<BtConnectActivity>())
        click(ActivityBtConnectBinding.bind(bt.content()).ivBack)
        assertTrue(bt.isFinishing)

        wifi("HomeNet")
        // Allows up to 8 s, the longest wait in this test, for the tab to see that the SSID no
        // longer contains UDU.
        waitUntil(8000) { !tab.tvConnected.isShown }
        click(tab.btnConnected)
        // Off the hotspot, the button leads to the first Wi-Fi pairing step.
        home.started<WifiStepOneActivity>()

        // Once the home screen is gone, the tab stops polling the link.
        val device = home.supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().single()
        // homes holds only this test's controller here, so single() picks the home screen built
        // above.
        homes.single().destroy()
        // Message 21 is removed after the destroy; if it is queued again within the next 3.5 s,
        // the tab is still posting it.
        device.uiHandler.removeMessages(21)
        Thread.sleep(3500)
        assertFalse(device.uiHandler.hasMessages(21))
    }

    /**
     * Step one finishes as it hands over to step two. Step two sends the user to the system Wi-Fi
     * settings and closes by itself only once the SSID becomes the camera's.
     */
    @Test
    fun pairingClosesOnceOnTheHotspot() {
        val one = open<WifiStepOneActivity>()
        click(one.binding.btnStarted)
        assertTrue(one.isFinishing)
        // Step two is kept as a controller so the test can destroy it at the end.
        val two = Robolectric.buildActivity(WifiStepTwoActivity::class.java, one.started<WifiStepTwoActivity>()).setup()
        click(two.get().binding.btnToWifi)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted(two.get()).action)
        // The pause and later(0) give step two a chance to check the link while the SSID is still
        // HomeNet; it must stay open.
        Thread.sleep(300)
        later(0)
        assertFalse(two.get().isFinishing)
        wifi("UDU_8F2A")
        // Switching to a UDU SSID is the only change made here, and it alone must close step two
        // within 5 s.
        waitUntil(5000) { two.get().isFinishing }
        two.destroy()

        // A second instance with no intent: its close icon finishes it without any pairing.
        val again = Robolectric.buildActivity(WifiStepTwoActivity::class.java).setup()
        click(again.get().binding.icClose)
        assertTrue(again.get().isFinishing)
        again.destroy()
    }

    /**
     * On the hotspot, takes a photo and makes a recording, checking the screen state, the shutter
     * sound and the files written under DCIM.
     */
    @Test
    fun cameraScreenTakesPhotosAndRecords() {
        wifi("UDU_8F2A")
        val screen = open<RecordVideoPhotoActivity>()
        val v = screen.binding
        // live() holds once the view shows a bitmap 320 pixels wide, meaning a camera frame has
        // been drawn.
        waitUntil(3000) { live(screen) }

        // Shutter plays are counted across the whole run, so the count before the tap is the
        // baseline for the +1 check.
        val clicks = ShadowMediaActionSound.getPlayCount(MediaActionSound.SHUTTER_CLICK)
        v.takePhoto.performClick()
        // Right after the tap the preview shows R.mipmap.black; this is asserted before any new
        // frame can replace it.
        assertEquals(R.mipmap.black, shadowOf(v.playView.drawable).createdFromResId)
        waitUntil(3000) { ShadowMediaActionSound.getPlayCount(MediaActionSound.SHUTTER_CLICK) == clicks + 1 }
        waitUntil(3000) { live(screen) }
        // single() also shows that exactly one photo was saved in the Photos folder under
        // PathConfig's root.
        val photo = File(PathConfig.getRootPath() + "/DCIM/Photos").listFiles()!!.single()
        assertEquals(listOf<Byte>(-1, -40), photo.readBytes().take(2)) // JPEG's FF D8
        // The saved path must have been handed to the media scanner.
        assertTrue(org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().contains(photo.path))

        // While recording, the button's label changes, and the timer starts at zero and is
        // visible.
        click(v.recordVideo)
        assertEquals("结束录制", v.tvRecordVideo.text.toString())
        assertEquals("REC 00:00:00", v.playRcTime.text.toString())
        assertTrue(v.playRcTime.isShown)
        // Waits until the timer reads between 1 and 9 seconds, which shows it advances as time
        // passes.
        waitUntil(3000) { Regex("REC 00:00:0[1-9]").matches(v.playRcTime.text) }
        // Stopping toasts, restores the button's label and hides the timer.
        click(v.recordVideo)
        assertEquals("录制完成", lastToast())
        assertEquals("录制视频", v.tvRecordVideo.text.toString())
        assertFalse(v.playRcTime.isShown)
        // The video is read as a RIFF file: bytes 0 to 3 hold RIFF, bytes 8 to 11 hold "AVI " with
        // its trailing space, and the little-endian int at offset 48 must be positive.
        val video = File(PathConfig.getRootPath() + "/DCIM/Videos").listFiles()!!.single().readBytes()
        assertEquals("RIFF", String(video, 0, 4))
        assertEquals("AVI ", String(video, 8, 4))
        assertTrue(ByteBuffer.wrap(video).order(ByteOrder.LITTLE_ENDIAN).getInt(48) > 0) // frames

        // The help icon only toasts.
        click(v.ivQuestion)
        assertEquals("查看使用指南", lastToast())
        // The timer text: minutes and seconds two digits each.
        mapOf(7 to "REC 00:00:07", 42 to "REC 00:00:42", 65 to "REC 00:01:05", 754 to "REC 00:12:34")
            .forEach { (s, text) -> screen.setTimeTextView(s); assertEquals(text, v.playRcTime.text.toString()) }
        click(v.ivBack)
    }

    /**
     * Checks three ways the camera screen ends: its back icon, losing the hotspot mid-recording,
     * and the system back key.
     */
    @Test
    fun cameraScreenClosesOnBackAndOnLostLink() {
        wifi("UDU_8F2A")
        val first = open<RecordVideoPhotoActivity>()
        waitUntil(3000) { live(first) }
        click(first.binding.ivBack)
        assertTrue(first.isFinishing)

        // Kept as a controller so the test can destroy it and then look at its handler.
        val secondScreen = Robolectric.buildActivity(RecordVideoPhotoActivity::class.java).setup()
        val second = secondScreen.get()
        waitUntil(3000) { live(second) }
        // The recording is running when the SSID leaves the hotspot. The screen must finish by
        // itself, end the recording with the same toast as a normal stop, and leave exactly one
        // video file.
        click(second.binding.recordVideo)
        wifi("HomeNet")
        waitUntil(3000) { second.isFinishing }
        assertEquals("录制完成", lastToast())
        assertEquals(1, File(PathConfig.getRootPath() + "/DCIM/Videos").listFiles()!!.size)
        // Once destroyed, its ticker ends too.
        secondScreen.destroy()
        // The two 1.2 s pauses surround the removal; message 347 queued again after it would show
        // the ticker outlived destroy.
        Thread.sleep(1200)
        second.uiHandler.removeMessages(347)
        Thread.sleep(1200)
        assertFalse(second.uiHandler.hasMessages(347))

        // The phone's back key leaves the camera's frames too.
        wifi("UDU_8F2A")
        val third = open<RecordVideoPhotoActivity>()
        waitUntil(3000) { live(third) }
        third.onBackPressed()
        assertTrue(third.isFinishing)
        // Leaving by the back key must also let the frame thread end within 2 s, the same
        // condition cameraIdle waits for.
        waitUntil(2000) { Thread.getAllStackTraces().keys.none { it.name == "lewei-frames" } }
    }

    /**
     * Walks the mode screen's entries: voice settings, custom mode, and the AI skin-condition flow
     * down to AiModeActivity.
     */
    @Test
    fun beautyDeviceModes() {
        val chose = open<ChoseModeActivity>()
        val modes = ActivityChoseModeBinding.bind(chose.content())
        click(modes.ivMenu)
        val voice = open<VoiceSettingActivity>(chose.started<VoiceSettingActivity>())
        val vv = ActivityVoiceSettingBinding.bind(voice.content())
        // The switch is toggled through its whole row and compared with its own starting value, so
        // the check holds whichever way the setting was saved.
        val was = vv.cbSwitch.isChecked
        click(vv.llSwitch)
        assertEquals(!was, vv.cbSwitch.isChecked)
        click(vv.llSwitch)
        assertEquals(was, vv.cbSwitch.isChecked)

        click(modes.btnCustomstart)
        val custom = open<CustomModeActivity>(chose.started<CustomModeActivity>())
        // findViewsWithText fills the list with the views whose text contains the given title, so
        // a non-empty list shows the custom-mode explanation is on screen.
        assertTrue(ArrayList<View>().also { custom.content().findViewsWithText(it, "什么是自定义模式", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())

        click(modes.btnAistart)
        val skin = open<SkinConditionActivity>(chose.started<SkinConditionActivity>())
        val sv = ActivitySkinConditionBinding.bind(skin.content())
        click(sv.rlSkin)
        assertEquals("肤质", lastToast())
        // The skin row opens a bottom sheet under the tag SkinBtmDialogFragment; the cast fails if
        // some other fragment holds that tag.
        val skinDialog = skin.supportFragmentManager.findFragmentByTag("SkinBtmDialogFragment") as SkinBtmDialogFragment
        click(skinDialog.binding.rlSkin3)
        // Choosing the third option moves the check mark to it from the first.
        assertTrue(skinDialog.binding.igCheckSkin3.isShown)
        assertFalse(skinDialog.binding.igCheckSkin1.isShown)
        click(skinDialog.binding.tvCommit)
        // Committing toasts the chosen option's number and removes the sheet.
        assertEquals("3", lastToast())
        assertFalse(skinDialog.isAdded)
        click(sv.rlSensitivity)
        assertEquals("敏感度", lastToast())
        val sensi = skin.supportFragmentManager.findFragmentByTag("SensiBtmDialogFragment") as SensiBtmDialogFragment
        click(sensi.binding.rlSkin2)
        click(sensi.binding.tvCommit)
        assertEquals("2", lastToast())
        // The remaining rows each only toast their title.
        mapOf(sv.rlWateroil to "水油情况", sv.rlWrinkles to "皱纹情况", sv.tvRetest to "重新检测")
            .forEach { (row, toast) -> click(row); assertEquals(toast, lastToast()) }

        click(sv.tvNextstep)
        assertEquals("下一步", lastToast())
        val ai = open<AiModeActivity>(skin.started<AiModeActivity>())
        val av = ActivityAiModeBinding.bind(ai.content())
        // A fresh AI mode screen starts with an empty list.
        assertEquals(0, av.recycler.adapter!!.itemCount)
        click(av.tvStartSkin)
        assertEquals("开始护理", lastToast())
    }

    /**
     * Logged in, goes from the mine tab through My Device to the about page, checks that its three
     * document rows open WebViewActivity at the server's document URLs, then closes the separate
     * use-guide screen.
     */
    @Test
    fun myDeviceShowsItsDocuments() {
        loggedIn()
        val home = home()
        click(ActivityMainHeadBinding.bind(home.content()).llMefragment)
        click(home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.llMyDevice)
        val mine = open<MyDeviceActivity>(home.started<MyDeviceActivity>())
        click(mine.binding.rlBlackheadDevice)
        val about = open<AboutDeviceActivity>(mine.started<AboutDeviceActivity>())
        // indexThree is filled asynchronously. The second wait is for the device image to become a
        // bitmap not created from R.mipmap.img_small.
        waitUntil { about.indexThree.isNotEmpty() }
        waitUntil { (about.binding.igDevice.drawable as? BitmapDrawable)?.let { shadowOf(it).createdFromResId != R.mipmap.img_small } == true }
        // Documents are expected under the test server's /docs/1/; for example, the guide row must
        // load <base>/docs/1/guide.html.
        val docs = server.baseUrl() + "/docs/1/"
        // Each row is paired with the key in its page URL and with the title the web screen shows.
        listOf(Triple(about.binding.llQuestionOne, "guide", "使用指南"), Triple(about.binding.llQuestionTwo, "faq", "常见问题"),
            Triple(about.binding.llQuestionThree, "manual", "说明书")).forEach { (row, key, title) ->
            click(row)
            val page = open<WebViewActivity>(about.started<WebViewActivity>())
            assertEquals(title, page.binding.tvTitle.text.toString())
            assertEquals("$docs$key.html", shadowOf(page.binding.webView).lastLoadedUrl)
        }
        click(about.binding.rlTitle.ivBack)
        assertTrue(about.isFinishing)

        // UseGuideAvtivity is opened on its own, without an intent, and its back icon must finish
        // it.
        val guide = open<UseGuideAvtivity>()
        click(guide.binding.ivBack)
        assertTrue(guide.isFinishing)
    }
}
