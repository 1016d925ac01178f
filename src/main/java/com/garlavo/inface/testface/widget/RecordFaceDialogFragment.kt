/*
 * A centred dialog that asks whether the skin test is for the user or for a friend. Choosing
 * "mine" or "friend" dismisses the dialog first and then calls the matching callback method; the
 * close icon only dismisses. The callback is a plain field, not an argument, so a fragment that
 * the system recreates has none, and every choice just closes. The binding exists only between
 * onCreateView and onDestroyView.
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
import com.garlavo.inface.testface.databinding.DialogRecordFaceBinding

/**
 * 拍照测肤：选择为自己还是为朋友测肤
 */
class RecordFaceDialogFragment : BaseDialogFragment() {

    private var _binding: DialogRecordFaceBinding? = null

    /**
     * This throws when read outside the view's lifetime, when _binding is null.
     */
    val binding get() = _binding!!

    /**
     * Optional; when unset, both choices just close the dialog.
     */
    private var onClickRecordFaceCallback: OnClickRecordFaceCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created in onCreateDialog, which runs after
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.InfaceDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is built, so it is sized here rather than in
        // onCreate.
        dialog?.window?.let { initWindow(it) }
    }

    private fun initWindow(win: Window) {
        // Full screen width, centred vertically.
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        win.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogRecordFaceBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close only dismisses; the callback is not told.
        binding.igClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvMine.setOnClickListener {
            // The dismiss is requested before the callback runs, so a screen the callback opens
            // does not sit under this dialog.
            dismissAllowingStateLoss()
            onClickRecordFaceCallback?.onClickMine()
        }
        binding.tvFriend.setOnClickListener {
            dismissAllowingStateLoss()
            onClickRecordFaceCallback?.onClickFriend()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnOnClickRecordFaceCallback(callback: OnClickRecordFaceCallback) {
        // Replaces any earlier callback; only the last one set is told.
        this.onClickRecordFaceCallback = callback
    }

    interface OnClickRecordFaceCallback {
        fun onClickMine()
        fun onClickFriend()
    }
}
