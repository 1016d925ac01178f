/*
 * Shows a full-width centered dialog with cancel and confirm buttons. Cancel only dismisses, while
 * confirm first invokes the OnClickConfirm listener and then dismisses. The listener can be
 * assigned through the public property or through setOnClickConfirmCallback; both write the same
 * field.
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
import com.garlavo.inface.testface.databinding.UnbinddialogBinding

/**
 * 解绑dialog
 */
class UnBindDialogFragment : BaseDialogFragment() {

    private var _binding: UnbinddialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!
    var onClickConfirm: OnClickConfirm? = null

    companion object {
        fun newInstance(): UnBindDialogFragment {
            val args = Bundle()
            val fragment = UnBindDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.InfaceDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { initWindow(it) }
    }

    private fun initWindow(window: Window) {
        window.run {
            // Width matches the parent and height wraps the content. This is applied in onStart
            // because the window exists by then, and it is skipped when there is no dialog or
            // window.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = UnbinddialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvConfirm.setOnClickListener {
            // With no listener set, confirm only closes the dialog.
            onClickConfirm?.onClickConfirm()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface OnClickConfirm {
        fun onClickConfirm()
    }

    fun setOnClickConfirmCallback(callback: OnClickConfirm) {
        onClickConfirm = callback
    }
}
