/*
 * Shows a centered dialog that the back key and outside touches can't close. It counts down three
 * seconds in its text, then dismisses itself and notifies an optional callback. The timer belongs
 * to the fragment: it starts in onViewCreated and is cancelled in onDestroyView before the binding
 * is cleared, so ticks only reach a live view.
 */
package com.garlavo.inface.testface.widget

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.databinding.CenterdialogFragmentBinding
import com.garlavo.inface.testface.util.log

/**
 * 倒计时dialog
 */
class TimeCenterDialogFragment : BaseDialogFragment() {

    private var _binding: CenterdialogFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!
    private var onDialogDismissCallback: OnDialogDismissCallback? = null
    /**
     * Three-second countdown that ticks once per second. One instance lives as long as the
     * fragment, so start() after a recreated view restarts it from three.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds the remaining time up to whole seconds: about 2999 ms left gives 2 + 1 = 3,
            // and about 999 ms gives 0 + 1 = 1.
            val textCount = (millisUntilFinished / 1000 + 1).toInt().toString()
            binding.tvCenterText.text = textCount
        }

        override fun onFinish() {
            dismissAllowingStateLoss()
            onDialogDismissCallback?.onDialogDismiss()
        }
    }

    companion object {
        fun newInstance(): TimeCenterDialogFragment {
            val args = Bundle()
            val fragment = TimeCenterDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.InfaceDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { initWindow(it) }
    }

    private fun initWindow(window: Window) {
        window.run {
            setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CenterdialogFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewData()
    }


    private fun initViewData() {
        dialog?.run {
            this.setCanceledOnTouchOutside(false)
            // Returning true for the back key consumes it, so the dialog stays up until the
            // countdown ends; other keys pass through.
            this.setOnKeyListener { _, keyCode, _ ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        log("initViewData")
        countDownTimer.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before _binding is nulled, so a pending tick can't reach the binding getter
        // after the view is gone.
        countDownTimer.cancel()
        _binding = null
    }

    interface OnDialogDismissCallback {
        fun onDialogDismiss()
    }

    fun setonDialogDismissCallback(callback: OnDialogDismissCallback) {
        onDialogDismissCallback = callback
    }
}
