/*
 * Shows a live camera feed in a TextureView and hands out the frame on screen as a Bitmap. start()
 * opens at once when the surface exists, or waits for onSurfaceTextureAvailable. open() picks a
 * camera by facing, the device callback stores it and calls startPreview, and the session callback
 * stores the session and starts a repeating request. The started flag and the device and session
 * fields are shared by all of these, and late callbacks close whatever no longer matches them.
 */
package com.example.camera2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

/**
 * Camera2 预览画面: the preview of the front or back camera; a picture is the frame on screen.
 * start() once the camera permission is granted (onResume), stop() in onPause.
 */
class CameraPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs), TextureView.SurfaceTextureListener {

    private val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    /**
     * Main-looper handler, so every camera and session callback runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var facing = CameraCharacteristics.LENS_FACING_FRONT
    /**
     * Set by start and cleared by stop; callbacks that arrive after stop see false and close what
     * they were given.
     */
    private var started = false
    private var device: CameraDevice? = null
    private var session: CameraCaptureSession? = null

    /** Opens the camera now, or as soon as this view's surface exists. */
    fun start() {
        started = true
        if (isAvailable) open() else surfaceTextureListener = this
    }

    fun stop() {
        started = false
        // Session before device; nulling both makes later onConfigured and onDisconnected
        // callbacks treat their camera as stale.
        session?.close()
        session = null
        device?.close()
        device = null
    }

    /** Front to back and back to front; with one camera only, that one stays. */
    fun switchCamera() {
        facing = if (facing == CameraCharacteristics.LENS_FACING_FRONT) CameraCharacteristics.LENS_FACING_BACK
        else CameraCharacteristics.LENS_FACING_FRONT
        if (started) {
            // Restarting reopens with the new facing; while stopped, the new facing only takes
            // effect on the next start.
            stop()
            start()
        }
    }

    /** The frame the preview shows, or null while no preview runs. */
    fun takePicture(): Bitmap? = if (session != null) bitmap else null

    /**
     * CameraRecordActivity calls start only after cameraAllowed() is true.
     */
    @SuppressLint("MissingPermission")
    private fun open() {
        val ids = manager.cameraIdList
        // First camera whose lens faces the wanted way, else the first camera at all, else nothing
        // opens; e.g. ids 0 (back) and 1 (front) with facing FRONT give 1.
        val id = ids.firstOrNull { manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == facing }
            ?: ids.firstOrNull() ?: return
        val characteristics = manager.getCameraCharacteristics(id)
        manager.openCamera(id, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                // Dropped after stop, or when a device is already held, so at most one device
                // stays open.
                if (!started || device != null) return camera.close()
                device = camera
                startPreview(camera, characteristics)
            }

            override fun onDisconnected(camera: CameraDevice) {
                camera.close()
                // A callback for an older device must not clear the current one.
                if (device == camera) {
                    device = null
                    session = null
                }
            }

            override fun onError(camera: CameraDevice, error: Int) = onDisconnected(camera)
        }, handler)
    }

    private fun startPreview(camera: CameraDevice, characteristics: CameraCharacteristics) {
        val surface = Surface(surfaceTexture)
        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            addTarget(surface)
            // LEGACY cameras keep their own focus; from LIMITED on, focus continuously for pictures.
            if (characteristics.isHardwareLevelSupported(CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)) {
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            }
        }.build()
        // The list-of-surfaces form of createCaptureSession is deprecated on newer API levels.
        @Suppress("DEPRECATION")
        camera.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(s: CameraCaptureSession) {
                // After stop or a camera switch the device differs, so the session is closed
                // instead of kept.
                if (device != camera) return s.close()
                session = s
                // Repeats until the session closes, feeding preview frames to the view.
                s.setRepeatingRequest(request, null, handler)
            }

            override fun onConfigureFailed(s: CameraCaptureSession) = Unit
        }, handler)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (started) open()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        stop()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
}
