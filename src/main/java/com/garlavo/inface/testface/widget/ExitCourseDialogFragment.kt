/*
 * Shows a centred, wrap-content confirmation dialog with cancel and exit buttons, which the user
 * can close only through those buttons. The theme is set in onCreate, the window is sized in
 * onStart once the dialog exists, and the view binding lives from onCreateView to onDestroyView.
 * Each button dismisses the dialog and then reports the choice through an optional callback
 * registered with setonClickButtonCallback.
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
import com.garlavo.inface.testface.databinding.ExitCourseDialogFragmentBinding

/**
 * 退出课程dialog
 */

class ExitCourseDialogFragment : BaseDialogFragment() {

    private var _binding: ExitCourseDialogFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    val binding get() = _binding!!

    private var onClickButtonCallback: OnClickButtonCallback? = null

    companion object {
        fun newInstance(): ExitCourseDialogFragment {
            val args = Bundle()
            val fragment = ExitCourseDialogFragment()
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
        // Runs on every start, after the dialog has been built; if there is no dialog or window,
        // nothing is resized.
        dialog?.window?.let { initWindow(it) }
    }

    private fun initWindow(win: Window) {
        win.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        win.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ExitCourseDialogFragmentBinding.inflate(layoutInflater, container, false)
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
            tvCancle.setOnClickListener {
                // Dismissing this way still works after state has been saved, where a plain
                // dismiss would throw; with no callback set, the click only closes the dialog.
                dismissAllowingStateLoss()
                onClickButtonCallback?.onCilckCancle()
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

    fun setonClickButtonCallback(callback: OnClickButtonCallback){
        this.onClickButtonCallback = callback
    }

    interface OnClickButtonCallback{
        fun onCilckCancle()
        fun onCilckExit()
    }
}
