/*
 * Shows a modal loading dialog whose image spins around its centre until it is dismissed.
 */
package com.garlavo.inface.testface.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.garlavo.inface.testface.R

/**
 * isCancelable is applied on each showDialog call and decides whether the back key can close the
 * dialog.
 */
class LoadingDialog(mContext: Context, private val isCancelable: Boolean) : Dialog(mContext, R.style.LoadingDialog) {

    val mContext: Context
    private lateinit var imageView: ImageView

    init {
        this.mContext = mContext
        setContentView(R.layout.layout_loading_view)

        imageView = findViewById(R.id.iv_image)
    }

    fun showDialog() {
        // A finishing Activity gets no dialog, because showing a dialog on its closing window can
        // fail.
        if (mContext is Activity) {
            if (mContext.isFinishing) {
                return
            }
        }

        // Makes one full turn every 2000 ms at constant speed and repeats without end; the pivot
        // at 0.5/0.5 is the centre of the image.
        val rotateAnimation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 2000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()

        rotateAnimation.fillAfter = true

        imageView.startAnimation(rotateAnimation)

        setCancelable(isCancelable)

        show()
    }

    fun dismissDialog() {
        dismiss()
    }
}
