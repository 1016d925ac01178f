/*
 * A bottom dialog that offers the camera, the album, saving the picture or cancelling. Each of the
 * first three dismisses the dialog and then calls the matching callback method; cancel only
 * dismisses. The callback is a field, not an argument, so after the system recreates the fragment
 * the options close without telling anyone. The binding lives only between onCreateView and
 * onDestroyView.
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
import com.garlavo.inface.testface.databinding.DialogLoginSelectImageBinding

/**
 * 选择图片来源的底部弹框：拍照、相册、保存图片
 */
class SelectImageDialogFragment : BaseDialogFragment() {

    private var _binding: DialogLoginSelectImageBinding? = null

    /**
     * This throws when _binding is null, before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Optional; when unset, every option just closes the dialog.
     */
    private var onSelectImgCallback: OnSelectImgCallback? = null

    companion object {
        /**
         * The arguments bundle is empty; the dialog takes no parameters.
         */
        fun newInstance(): SelectImageDialogFragment {
            val args = Bundle()
            val fragment = SelectImageDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called here so the theme is in place before onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.InfaceDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only from here on, so it is sized now.
        dialog?.window?.let { initWindow(it) }
    }

    private fun initWindow(win: Window) {
        // Full screen width, anchored to the bottom edge.
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogLoginSelectImageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each option closes the dialog first, so the camera or album screen opens over a clean
        // stack.
        binding.tvLoginSelectImgCamera.setOnClickListener {
            dismissAllowingStateLoss()
            onSelectImgCallback?.onClickTakePicture()
        }
        binding.tvLoginSelectImgAlbums.setOnClickListener {
            dismissAllowingStateLoss()
            onSelectImgCallback?.onClickAlbums()
        }
        binding.tvSavePic.setOnClickListener {
            dismissAllowingStateLoss()
            onSelectImgCallback?.onSavePic()
        }
        // Cancel only dismisses; the callback is not told.
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnSelectImgCallback(callback: OnSelectImgCallback) {
        // The latest callback replaces any earlier one.
        this.onSelectImgCallback = callback
    }

    interface OnSelectImgCallback {
        fun onClickTakePicture()
        fun onClickAlbums()
        fun onSavePic()
    }
}
