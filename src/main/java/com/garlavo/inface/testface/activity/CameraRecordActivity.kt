/*
 * Runs a skin test from live camera pictures through a chain of LiveData answers. capture() clears
 * the old pictures and starts shoot(), which saves a preview frame as JPEG every second until
 * three exist, then uploads them as one multipart form. The upload answer starts detection, the
 * detection answer stores rid and starts polling, and a done status opens the report and finishes.
 * Every failure path calls showFailed, which resets to ready and offers a retry that runs capture
 * again; handler carries both pending shots and polls.
 */
package com.garlavo.inface.testface.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityCameraRecordBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.garlavo.inface.testface.widget.CameraHelpDialogFragment
import com.garlavo.inface.testface.widget.RecordFailedDialogFragment
import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 拍照测肤: the face in the camera preview; capture takes the pictures, which go up (imgs_upload),
 * start the skin detection (skin_detection, with is_owner) and, once its task is done
 * (check_task_status), open the new report.
 */
class CameraRecordActivity : BaseMvvmActivity<UserViewModel>() {
    lateinit var binding: ActivityCameraRecordBinding

    /** 1: the user's own face, 0: a friend's (from CourseFragment). */
    private var isOwner = 1
    /**
     * JPEG files of the capture in progress, in shot order.
     */
    private val pictures = mutableListOf<File>()
    /**
     * Task id from detection; polled until done and passed on to the report.
     */
    private var rid = ""
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        /** Pictures per detection, taken a second apart while the face is held still. */
        const val PICTURES = 3
        private const val REQUEST_CAMERA = 1
    }

    override fun setContentView() {
        binding = ActivityCameraRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        isOwner = intent.getIntExtra("is_owner", 1)
        binding.igBack.setOnClickListener(this)
        binding.llHelp.setOnClickListener(this)
        binding.llSwitch.setOnClickListener(this)
        binding.captureImageButton.setOnClickListener(this)
        if (!cameraAllowed()) {
            // Only asked when missing; with permission already held, onResume starts the preview.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
        mViewModel.uploadImgsData.observe(this) {
            // Any error text, or no uploaded address at all, counts as a failed upload.
            if (it.err.isNotEmpty() || it.ok.isEmpty()) {
                showFailed("图片上传失败，请重新拍摄")
            } else {
                mViewModel.toSkindetection(
                    FormBody.Builder().add("img_urls", it.ok).add("is_owner", isOwner.toString()).build()
                )
            }
        }
        mViewModel.skinDetectionData.observe(this) {
            rid = it
            mViewModel.toCheckTaskStatus(rid)
        }
        // The report is made in the background: ask again every second until it is done.
        mViewModel.checkTaskStatusData.observe(this) { done ->
            if (done) {
                startActivity(Intent(this, ReportResultActivity::class.java).putExtra("rid", rid))
                finish()
            } else {
                // Polls again after 1000 ms; ready() and onDestroy cancel a pending poll.
                handler.postDelayed({ mViewModel.toCheckTaskStatus(rid) }, 1000)
            }
        }
        mViewModel.skinErrorLiveData.observe(this) { showFailed(it) }
        mViewModel.statusErrorLiveData.observe(this) { showFailed(it) }
    }

    private fun cameraAllowed() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Starts the preview as soon as the grant arrives; a denial leaves it off.
        if (requestCode == REQUEST_CAMERA && cameraAllowed()) binding.cameraPreview.start()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ig_back -> finish()
            R.id.ll_help -> CameraHelpDialogFragment().show(supportFragmentManager)
            R.id.ll_switch -> binding.cameraPreview.switchCamera()
            R.id.capture_image_button -> capture()
        }
    }

    private fun capture() {
        pictures.clear()
        // Disabled so a second capture cannot interleave shots; only ready() turns it back on.
        binding.captureImageButton.isEnabled = false
        binding.tvCameraing.visibility = View.VISIBLE
        shoot()
    }

    /** Takes one picture and shows it; the next follows a second later, the last goes up with the others. */
    private fun shoot() {
        // No running preview means no frame: the capture ends quietly and the button comes back.
        val frame = binding.cameraPreview.takePicture() ?: return ready()
        // Names run skin_1.jpg to skin_3.jpg, so each capture overwrites the previous one's files
        // in cacheDir.
        val file = File(cacheDir, "skin_${pictures.size + 1}.jpg")
        file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        pictures += file
        binding.igPicShow.setImageBitmap(frame)
        // E.g. after the first shot size is 1, so the next comes 1000 ms later; the third shot,
        // about two seconds in, goes to upload.
        if (pictures.size < PICTURES) {
            handler.postDelayed({ shoot() }, 1000)
        } else {
            binding.tvCameraing.visibility = View.GONE
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("use", "skin")
            // Each file is one img_files part, next to the form field use=skin.
            pictures.forEach { body.addFormDataPart("img_files", it.name, it.asRequestBody("image/jpeg".toMediaTypeOrNull())) }
            mViewModel.uploadFiles(body.build())
        }
    }

    /** Back to waiting for the capture button. */
    private fun ready() {
        // Removes every pending shot and poll on this handler.
        handler.removeCallbacksAndMessages(null)
        binding.tvCameraing.visibility = View.GONE
        binding.captureImageButton.isEnabled = true
    }

    private fun showFailed(msg: String) {
        ready()
        val dialog = RecordFailedDialogFragment.newInstance(msg)
        dialog.setOnRetryCallback(object : RecordFailedDialogFragment.OnRetryCallback {
            // Retry starts again from zero pictures.
            override fun onRetry() = capture()
        })
        dialog.show(supportFragmentManager)
    }

    /** Upload errors (errorLiveData) show the same dialog as detection errors. */
    override fun showErrorView(errMsg: String) = showFailed(errMsg)

    override fun onResume() {
        super.onResume()
        // Preview follows the visible lifetime: started on each resume, stopped on each pause.
        if (cameraAllowed()) binding.cameraPreview.start()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraPreview.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }
}
