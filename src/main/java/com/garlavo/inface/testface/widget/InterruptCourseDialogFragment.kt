/*
 * Shows a centred, wrap-content dialog for an interrupted or exiting exam with continue and exit
 * buttons, which the user can close only by tapping one of them. The theme is applied in onCreate,
 * the window is sized in onStart after the dialog exists, and the view binding is held between
 * onCreateView and onDestroyView. Both buttons dismiss first and then notify the optional callback
 * set through setonClickButtonCallback.
 */
package com.garlavo.inface.testface.widget

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.databinding.InterruptCourseFragmentBinding

/**
 * 考试中断和退出专用
 */

class InterruptCourseDialogFragment : BaseDialogFragment() {

    private var _binding: InterruptCourseFragmentBinding? = null

    /**
     * Held only in memory, so a fragment rebuilt by the system starts with this null and the
     * caller must register again.
     */
    private var onClickButtonCallback: OnClickButtonCallback? = null

    /**
     * Throws if read while no view exists.
     */
    val binding get() = _binding!!

    companion object {
        fun newInstance(): InterruptCourseDialogFragment {
            val args = Bundle()
            val fragment = InterruptCourseDialogFragment()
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
        // If there is no dialog or window, the size and gravity are left unchanged.
        dialog?.window?.let { initWindow(it) }
    }

    private fun initWindow(win: Window) {
        win.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        win.setGravity(Gravity.CENTER)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = InterruptCourseFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewData()
    }

    private fun initViewData() {
        //点击外部不可取消
        dialog?.setCanceledOnTouchOutside(false);
        //屏蔽返回键
        dialog?.setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }
        binding.apply {
            tvComeon.setOnClickListener {
                // Dismissal tolerates state that has already been saved; the callback then decides
                // whether to continue or exit.
                dismissAllowingStateLoss()
                onClickButtonCallback?.onCilckComeOn()
            }
            tvExit.setOnClickListener {
                dismissAllowingStateLoss()
                onClickButtonCallback?.onCilckExit()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setonClickButtonCallback(callback: OnClickButtonCallback) {
        this.onClickButtonCallback = callback
    }

    interface OnClickButtonCallback {
        fun onCilckComeOn()
        fun onCilckExit()
    }


}
