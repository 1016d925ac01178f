/*
 * Dialog pinned to the bottom of the screen that offers three options and reports the chosen one
 * as 1, 2 or 3 to a callback set through setOnSelectTypeCallback. The window is sized in onStart
 * to full width at the bottom. The view binding exists only between onCreateView and
 * onDestroyView. Each option, and cancel, dismisses with state loss allowed, so a tap after the
 * host has saved its state does not throw.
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
import com.garlavo.inface.testface.databinding.DialogAdviceBackBinding

class AdviceBackDialogFragment : BaseDialogFragment() {

    /**
     * Held only in memory, not in arguments, so a recreated fragment has no callback and its
     * options only dismiss.
     */
    private var onSelectTypeCallback: OnSelectTypeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InfaceDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog; when the fragment has no dialog the
        // window is null and sizing is skipped.
        dialog?.window?.let {
            initWindow(it)
        }
    }

    private fun initWindow(window: Window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    private var _binding: DialogAdviceBackBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding: DialogAdviceBackBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAdviceBackBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvFeature.setOnClickListener {
            onSelectTypeCallback?.onSelectType(1)
            dismissAllowingStateLoss()
        }
        binding.tvBug.setOnClickListener {
            onSelectTypeCallback?.onSelectType(2)
            dismissAllowingStateLoss()
        }
        binding.tvOther.setOnClickListener {
            onSelectTypeCallback?.onSelectType(3)
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed views; reading binding after this
        // throws.
        _binding = null
    }

    companion object {
        fun newInstance(): AdviceBackDialogFragment {
            val args = Bundle()
            val fragment = AdviceBackDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun setOnSelectTypeCallback(onSelectTypeCallback: OnSelectTypeCallback) {
        this.onSelectTypeCallback = onSelectTypeCallback
    }

    interface OnSelectTypeCallback {
        fun onSelectType(type: Int)
    }
}
