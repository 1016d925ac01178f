/*
 * Drives the camera-record flow end to end under Robolectric. CameraFrames replaces
 * TextureView.getBitmap so every preview grab returns a picture drawn from a chosen pixel
 * function. cameras() registers a back and a front camera with the shadow CameraManager, and
 * surfaceReady() makes the preview's surface available by hand so the activity opens a camera. The
 * tests then follow two paths: from the course tab's face dialog through capture to the server's
 * stored report, and through a failed detection and its retry. The pixel function is static and
 * shared, so cameras() resets it to the face pattern before anything is drawn.
 */
package com.garlavo.inface.testface

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.os.Looper
import android.view.TextureView
import android.view.View
import com.example.camera2.CameraPreview
import com.garlavo.inface.testface.activity.CameraRecordActivity
import com.garlavo.inface.testface.activity.MainHeadActivity
import com.garlavo.inface.testface.activity.MyRecordActivity
import com.garlavo.inface.testface.activity.ReportResultActivity
import com.garlavo.inface.testface.fragment.CourseFragment
import com.garlavo.inface.testface.widget.CameraHelpDialogFragment
import com.garlavo.inface.testface.widget.RecordFaceDialogFragment
import com.garlavo.inface.testface.widget.RecordFailedDialogFragment
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowTextureView
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.URL

/**
 * The shadow is registered for the whole class, so every TextureView.getBitmap(Bitmap) call made
 * by the app in these tests goes through CameraFrames.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraRecordTest.CameraFrames::class])
class CameraRecordTest : AppTest() {

    /** What the camera puts in the preview (Robolectric's TextureView has no picture of its own). */
    @Implements(TextureView::class)
    class CameraFrames : ShadowTextureView() {
        /**
         * Replaces TextureView.getBitmap(Bitmap). It fills the caller's bitmap in place and
         * returns that same object rather than a new one.
         */
        @Implementation
        fun getBitmap(bitmap: Bitmap): Bitmap = bitmap.apply {
            // Pixel index it maps to column it % width and row it / width, so with width 4, index
            // 9 is (1, 2). The stride equals the width, so the array covers the bitmap exactly
            // once.
            setPixels(IntArray(width * height) { frame(it % width, it / width) }, 0, width, 0, 0, width, height)
        }

        companion object {
            /**
             * Channels stay in range: red 150..239, green 110..169, blue 90..139. For example,
             * (10, 20) gives red 150 + 130 % 90 = 190, green 110 + 200 % 60 = 130 and blue 90 + 20
             * = 110, which is the pixel the capture test checks.
             */
            val face: (Int, Int) -> Int = { x, y -> Color.rgb(150 + (x * 7 + y * 3) % 90, 110 + (x * y) % 60, 90 + y % 50) }
            /**
             * Static and mutable: a test swaps in another function, such as plain gray, and
             * cameras() sets it back to face.
             */
            var frame = face
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** A back camera "0" and a front camera "1" showing a face; the camera permission granted. */
    private fun cameras() {
        CameraFrames.frame = CameraFrames.face
        val manager = shadowOf(app.getSystemService(CameraManager::class.java))
        // Camera "1" faces front. The capture test expects it to open first, and expects a switch
        // to move to "0".
        for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
            val c = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing)
            shadowOf(c).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            manager.addCamera(id, c)
        }
        // With the permission already granted, the activity can open a camera straight away.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Reads the static lastDevice field of Robolectric's ShadowCameraManager by reflection. The
     * safe call gives null if no camera has been opened.
     */
    private fun openCamera() = ReflectionHelpers.getStaticField<CameraDevice>(ShadowCameraManager::class.java, "lastDevice")?.id

    /** The view's surface appears (on a phone when it is first drawn). */
    private fun CameraPreview.surfaceReady() {
        // Nothing draws the view in a test, so a texture is made, set on the view and handed to
        // the app's own listener.
        val texture = SurfaceTexture(0)
        surfaceTexture = texture
        // The !! throws if the activity has not installed its listener yet, so this must run after
        // setup().
        surfaceTextureListener!!.onSurfaceTextureAvailable(texture, width, height)
        // Idling runs the camera-opening work the listener posted to the main looper, before the
        // caller asserts which camera is open.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun courseTab(): Pair<MainHeadActivity, CourseFragment> {
        val home = Robolectric.buildActivity(MainHeadActivity::class.java).setup().get()
        click(home.findViewById(R.id.ll_course))
        // The click switches the home screen to the course tab. Its fragment is then found by type
        // among the activity's fragments.
        return home to home.supportFragmentManager.fragments.first { it is CourseFragment } as CourseFragment
    }

    /**
     * Polls, moving the clock on 500 ms per round, until the camera screen finishes, which it does
     * when it moves on to the report screen.
     */
    private fun waitForReport(camera: CameraRecordActivity) = waitUntil { later(500); camera.isFinishing }

    @Test
    fun faceDialogChoosesWhoseFace() {
        loggedIn()
        val (home, tab) = courseTab()
        fun dialog() = tab.childFragmentManager.fragments.filterIsInstance<RecordFaceDialogFragment>().singleOrNull()
        click(tab.binding.llPicRecord)
        // "Mine" must start CameraRecordActivity with is_owner 1. The -1 default would show that
        // the extra is missing.
        click(dialog()!!.binding.tvMine)
        assertEquals(1, nextStarted(home).also { assertEquals(CameraRecordActivity::class.java.name, it.component!!.className) }
            .getIntExtra("is_owner", -1))
        // The retry-test entry opens the same dialog. "Friend" then gives is_owner 0.
        click(tab.binding.tvRetryTest)
        click(dialog()!!.binding.tvFriend)
        assertEquals(0, nextStarted(home).getIntExtra("is_owner", -1))
        click(tab.binding.llPicRecord)
        // Closing the dialog removes it and starts no screen.
        click(dialog()!!.binding.igClose)
        assertNull(dialog())
        assertNull(nextStarted(home))
    }

    @Test
    fun photosBecomeTheNewReport() {
        val phone = loggedIn()
        cameras()
        val (home, tab) = courseTab()
        click(tab.binding.llPicRecord)
        click(tab.childFragmentManager.fragments.filterIsInstance<RecordFaceDialogFragment>().single().binding.tvMine)
        val camera = follow<CameraRecordActivity>(home)
        val b = camera.binding
        b.cameraPreview.surfaceReady()
        // The front camera "1" opens first.
        assertEquals("1", openCamera())
        click(b.llSwitch)
        assertEquals("0", openCamera())
        click(b.llHelp)
        click(camera.supportFragmentManager.fragments.filterIsInstance<CameraHelpDialogFragment>().single().binding.igClose)
        assertTrue(camera.supportFragmentManager.fragments.none { it is CameraHelpDialogFragment })

        // While the pictures are taken, the "capturing" label shows and the button is disabled.
        // After 2000 ms the label is hidden again.
        click(b.captureImageButton)
        assertEquals(View.VISIBLE, b.tvCameraing.visibility)
        assertFalse(b.captureImageButton.isEnabled)
        later(2000)
        assertEquals(View.GONE, b.tvCameraing.visibility)
        // The shown picture carries the face pattern, which proves it came from the overridden
        // getBitmap.
        assertEquals(CameraFrames.face(10, 20), (b.igPicShow.drawable as BitmapDrawable).bitmap.getPixel(10, 20))
        waitForReport(camera)
        val report = server.reports(phone).single()
        assertEquals(1, report.is_owner)
        // A report holds exactly PICTURES image URLs, and index 2 is the third picture. Its
        // uploaded bytes must equal the cached skin_3.jpg.
        assertEquals(CameraRecordActivity.PICTURES, report.imgUrls.size)
        assertArrayEquals(File(camera.cacheDir, "skin_3.jpg").readBytes(), URL(report.imgUrls[2]).readBytes())
        assertEquals(report.rid, follow<ReportResultActivity>(camera).intent.getStringExtra("rid"))

        // The course tab and the records list show it.
        val tab2 = courseTab().second
        // llDate becomes visible once the latest report has loaded into the tab.
        waitUntil { tab2.binding.llDate.visibility == View.VISIBLE }
        assertEquals(report.skin_type, tab2.binding.tvSkinType.text.toString())
        assertEquals("距离上次检测0天", tab2.binding.recFordDay.text.toString())
        val records = Robolectric.buildActivity(MyRecordActivity::class.java).setup().get()
        // The list must hold four items, and the item at position 2 must open this report's rid.
        waitUntil { records.binding.recordRecycler.adapter!!.itemCount == 4 }
        click(records.binding.recordRecycler.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals(report.rid, nextStarted(records).getStringExtra("rid"))
    }

    @Test
    fun failedDetectionOffersARetry() {
        val phone = loggedIn()
        cameras()
        val intent = Intent(app, CameraRecordActivity::class.java).putExtra("is_owner", 0)
        // A first instance only checks that the back button finishes the screen.
        Robolectric.buildActivity(CameraRecordActivity::class.java, intent).setup().get().let {
            click(it.binding.igBack)
            assertTrue(it.isFinishing)
        }
        val camera = Robolectric.buildActivity(CameraRecordActivity::class.java, intent).setup().get()
        camera.binding.cameraPreview.surfaceReady()
        // A uniform gray frame has no face in it, so detection must fail.
        CameraFrames.frame = { _, _ -> Color.GRAY } // the lens covered
        click(camera.binding.captureImageButton)
        later(2000)
        fun failed() = camera.supportFragmentManager.fragments.filterIsInstance<RecordFailedDialogFragment>().singleOrNull()
        waitUntil { failed() != null }
        assertEquals("未能识别到清晰的人脸，请重新拍摄", failed()!!.binding.tvErrmsg.text.toString())
        // After a failure the button is enabled again and no report reaches the server.
        assertTrue(camera.binding.captureImageButton.isEnabled)
        assertTrue(server.reports(phone).isEmpty())

        // The face comes back before the retry, so this capture succeeds.
        CameraFrames.frame = CameraFrames.face
        click(failed()!!.binding.tvRetry)
        assertEquals(View.VISIBLE, camera.binding.tvCameraing.visibility)
        later(2000)
        waitForReport(camera)
        // The intent's is_owner 0 is carried through into the stored report.
        assertEquals(0, server.reports(phone).single().is_owner)
    }
}
