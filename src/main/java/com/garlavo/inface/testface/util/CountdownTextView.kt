/*
 * A TextView that runs a countdown. start saves the text and a restore action, disables the view
 * and drives a CountDownTimer. finishCountdown is reached from onFinish, from a new start or on
 * detaching; it cancels the timer and runs restore once.
 */
package com.garlavo.inface.testface.util

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * "Send code" button that counts down after a tap. While counting it is disabled and shows the
 * seconds left; at the end it gets its old text back and can be tapped again.
 */
class CountdownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null
    private var restore: (() -> Unit)? = null

    /**
     * Counts down from seconds on textView (the callers pass this view itself): start(tv, 60)
     * shows "60s" down to "1s". A countdown already running is ended first.
     */
    fun start(textView: TextView, seconds: Int) {
        // Ending the old countdown first restores the old text, so originalText below captures the
        // real label rather than a leftover such as "42s".
        finishCountdown()
        val originalText = textView.text
        restore = {
            textView.text = originalText
            textView.isEnabled = true
        }
        textView.isEnabled = false
        textView.text = "${seconds}s"
        // With a 1000 ms interval, a tick with 1,200 ms left shows 2s, and when time runs out
        // onFinish restores the label. seconds * 1000L is a Long, so large counts do not overflow
        // Int.
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounded up, so the first tick still shows the full count.
                textView.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                finishCountdown()
            }
        }.start()
    }

    private fun finishCountdown() {
        timer?.cancel()
        timer = null
        // Clearing both fields makes a second call a no-op, so restore runs at most once per
        // countdown.
        restore?.invoke()
        restore = null
    }

    /**
     * Leaving the window ends the countdown, so no tick touches a view that is gone.
     */
    override fun onDetachedFromWindow() {
        finishCountdown()
        super.onDetachedFromWindow()
    }
}
