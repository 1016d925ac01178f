/*
 * Shows a bottom-anchored dialog with five share targets and forwards each tap to the matching
 * OnClickShareCallback method before dismissing. It uses the same window setup and binding
 * lifecycle as ShareDialogFragment but has no cancel, save or delete views. The callback is read
 * at tap time and may be null, in which case a tap only dismisses.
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
import com.garlavo.inface.testface.databinding.ShareurlDialogBinding

class ShareUrlDialogFragment : BaseDialogFragment() {

    private var _binding: ShareurlDialogBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!
    private var onClickShareCallback: OnClickShareCallback? = null

    /**
     * Separate from ShareDialogFragment.OnClickShareCallback, so one object serves both dialogs
     * only if it implements each interface.
     */
    interface OnClickShareCallback {
        fun onClickWx()

        fun onClickCircle()

        fun onClickQq()

        fun onClickQqZone()

        fun onClickWeiBo()
    }

    companion object {
        fun newInstance(): ShareUrlDialogFragment {
            val bundle = Bundle()
            val fragment = ShareUrlDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InfaceDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Skips sizing when no dialog window exists; sizing is redone on each onStart.
        val window = dialog?.window ?: return
        initWindow(window)
    }

    private fun initWindow(window: Window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = ShareurlDialogBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each handler calls the callback first, then queues the dismissal.
        binding.llWeixin.setOnClickListener {
            onClickShareCallback?.onClickWx()
            dismissAllowingStateLoss()
        }

        binding.llCircle.setOnClickListener {
            onClickShareCallback?.onClickCircle()
            dismissAllowingStateLoss()
        }

        binding.llQq.setOnClickListener {
            onClickShareCallback?.onClickQq()
            dismissAllowingStateLoss()
        }

        binding.llZone.setOnClickListener {
            onClickShareCallback?.onClickQqZone()
            dismissAllowingStateLoss()
        }

        binding.llWeibo.setOnClickListener {
            onClickShareCallback?.onClickWeiBo()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view tree is not retained.
        _binding = null
    }

    fun setOnClickShareCallback(callback: OnClickShareCallback) {
        onClickShareCallback = callback
    }

}
