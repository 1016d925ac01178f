/*
 * Shows a bottom-anchored dialog of share and action targets and forwards each tap to one
 * OnClickShareCallback method. Each target view calls its matching method and then dismisses,
 * while llCancel only dismisses. The callback is optional and read at tap time, so
 * setOnClickShareCallback can be called before or after the dialog is shown.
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
import com.garlavo.inface.testface.databinding.DialogShareBinding

class ShareDialogFragment : BaseDialogFragment() {

    private var _binding: DialogShareBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it elsewhere throws
     * NullPointerException.
     */
    val binding get() = _binding!!
    /**
     * Held only in this field; while null, every target behaves like llCancel.
     */
    private var onClickShareCallback: OnClickShareCallback? = null

    /**
     * One method per target view; llSave and llDelete map to onClickSave and onClickDelete, which
     * ShareUrlDialogFragment's interface lacks.
     */
    interface OnClickShareCallback {
        fun onClickWx()

        fun onClickCircle()

        fun onClickQq()

        fun onClickQqZone()

        fun onClickWeiBo()

        fun onClickSave()

        fun onClickDelete()
    }

    companion object {
        fun newInstance(): ShareDialogFragment {
            val bundle = Bundle()
            val fragment = ShareDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it takes effect before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InfaceDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // With no dialog window this returns without sizing; otherwise full width, content height
        // and bottom gravity are applied on each start.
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
    ): View {

        _binding = DialogShareBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.llWeixin.setOnClickListener {
            // The callback runs first, while the dialog is still showing; the dismissal is queued
            // afterwards.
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

        binding.llSave.setOnClickListener {
            onClickShareCallback?.onClickSave()
            dismissAllowingStateLoss()
        }

        binding.llDelete.setOnClickListener {
            onClickShareCallback?.onClickDelete()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view tree.
        _binding = null
    }

    fun setOnClickShareCallback(callback: OnClickShareCallback) {
        onClickShareCallback = callback
    }

}
