/*
 * A failure dialog built through newInstance, which puts the error text in the arguments so it
 * survives recreation. onViewCreated shows that text and wires retry, which dismisses and then
 * calls the callback. The callback itself is a field and is lost if the fragment is recreated. The
 * binding is valid only while the view exists.
 */
package com.garlavo.inface.testface.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.databinding.DialogRecordFailedBinding

/**
 * 检测失败: shows why the skin photo failed (argument "errmsg"); retry closes it and tells the
 * callback to shoot again.
 */
class RecordFailedDialogFragment : BaseDialogFragment() {

    private var _binding: DialogRecordFailedBinding? = null

    /**
     * This throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    private var onRetryCallback: OnRetryCallback? = null

    companion object {
        fun newInstance(errmsg: String): RecordFailedDialogFragment {
            val fragment = RecordFailedDialogFragment()
            // Kept in arguments rather than a field, so the message is restored along with the
            // fragment.
            fragment.arguments = Bundle().apply { putString("errmsg", errmsg) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before onCreateDialog builds the dialog, so the theme is applied.
        setStyle(STYLE_NO_TITLE, R.style.InfaceDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Full screen width, content height, centred.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogRecordFailedBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a message the layout's own text stays.
        arguments?.getString("errmsg")?.takeIf { it.isNotEmpty() }?.let { binding.tvErrmsg.text = it }
        binding.tvRetry.setOnClickListener {
            // Dismissing first means the retry starts with this dialog already closing.
            dismissAllowingStateLoss()
            onRetryCallback?.onRetry()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnRetryCallback(callback: OnRetryCallback) {
        // Only one callback is held; a second call replaces the first.
        onRetryCallback = callback
    }

    interface OnRetryCallback {
        fun onRetry()
    }
}
