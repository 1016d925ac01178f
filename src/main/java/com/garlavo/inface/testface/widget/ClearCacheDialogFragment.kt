/*
 * Centered two-button confirmation dialog. Confirm calls the OnClickConfirm callback and then
 * dismisses, while cancel only dismisses. The window is set to full width and wrap height in
 * onStart. The binding is valid only between onCreateView and onDestroyView. Both buttons dismiss
 * with state loss allowed, so a tap after the host has saved its state does not throw.
 */
package com.garlavo.inface.testface.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.databinding.ClearcacheFragmentBinding

class ClearCacheDialogFragment : BaseDialogFragment() {

    /**
     * Public, and also set by setOnClickConfirmCallback; it is not saved in arguments, so after
     * recreation it is null and confirm only dismisses.
     */
    var onClickConfirm: OnClickConfirm? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InfaceDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Sized after super.onStart, when the dialog window exists; skipped if the fragment shows
        // no dialog.
        dialog?.window?.let {
            initWindow(it)
        }
    }

    private fun initWindow(window: Window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    private var _binding: ClearcacheFragmentBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding: ClearcacheFragmentBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ClearcacheFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvConfirm.setOnClickListener {
            // The callback runs before dismissal, while the views and host are still in place.
            onClickConfirm?.onClickConfirm()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold the destroyed views; reading binding afterwards
        // throws.
        _binding = null
    }

    companion object {
        fun newInstance(): ClearCacheDialogFragment {
            val args = Bundle()
            val fragment = ClearCacheDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun setOnClickConfirmCallback(onClickConfirm: OnClickConfirm) {
        this.onClickConfirm = onClickConfirm
    }

    interface OnClickConfirm {
        fun onClickConfirm()
    }
}
