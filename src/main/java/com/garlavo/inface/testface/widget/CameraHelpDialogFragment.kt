/*
 * A centred help dialog with one close button. The style is set in onCreate, before the dialog is
 * built. The window is sized in onStart, once the dialog exists. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.garlavo.inface.testface.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.databinding.CameraHelpDialogFragmentBinding

/**
 * 拍摄帮助: how to take the skin photo; the close button under the panel closes it.
 */
class CameraHelpDialogFragment : BaseDialogFragment() {

    private var _binding: CameraHelpDialogFragmentBinding? = null

    /**
     * Reading this before onCreateView or after onDestroyView throws, because _binding is null
     * then.
     */
    val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, or the theme is not applied.
        setStyle(STYLE_NO_TITLE, R.style.InfaceDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The width fills the screen and the height fits the content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CameraHelpDialogFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss does not throw if the host has already saved its state.
        binding.igClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view hierarchy is released, while the fragment itself may live on.
        _binding = null
    }
}
