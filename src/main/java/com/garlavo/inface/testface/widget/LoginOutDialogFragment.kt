/*
 * Shows a full-width, vertically centred dialog that asks the user to confirm logout. The callback
 * can be set directly through the public onClickConfirm property or with
 * setOnClickConfirmCallback. Confirm reports to the callback and then dismisses, while cancel only
 * dismisses; the view binding is valid from onCreateView until onDestroyView.
 */
package com.garlavo.inface.testface.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.databinding.DialogLoginOutBinding

/**
 * 退出登录的弹框
 */
class LoginOutDialogFragment : BaseDialogFragment() {

    private var _binding: DialogLoginOutBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    var onClickConfirm: OnClickConfirm? = null


    companion object {
        fun newInstance(): LoginOutDialogFragment {
            val args = Bundle()
            val fragment = LoginOutDialogFragment()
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

    private fun initWindow(win: Window) {
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Runs from onStart, when the dialog window exists; the width matches the parent and the
        // height wraps the content.
        win.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogLoginOutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.setOnClickListener {
            // Closes without notifying the callback.
            dismissAllowingStateLoss()
        }

        binding.tvConfirm.setOnClickListener {
            // Here the callback runs before dismissal; with no callback set, the tap only closes
            // the dialog.
            onClickConfirm?.onClickConfirm()
            dismissAllowingStateLoss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    fun setOnClickConfirmCallback(callback: OnClickConfirm) {
        onClickConfirm = callback
    }

    interface OnClickConfirm {
        fun onClickConfirm()
    }


}
