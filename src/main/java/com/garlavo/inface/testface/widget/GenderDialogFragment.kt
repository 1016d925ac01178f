/*
 * Shows a full-width sheet at the bottom of the screen for picking a gender, where code 1 is the
 * boys row and 2 the girls row. A caller sets type before the view is built to preselect an icon,
 * and registers a callback with setOnSelectGenderCallback. Tapping a row reports its code, swaps
 * the two icons and dismisses, while cancel dismisses without reporting.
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
import com.garlavo.inface.testface.databinding.DialogGenderChooseBinding

/**
 *性别选择dialog
 */
class GenderDialogFragment : BaseDialogFragment() {

    private var _binding: DialogGenderChooseBinding? = null

    /**
     * Throws when read outside the span between onCreateView and onDestroyView.
     */
    val binding get() = _binding!!

    private var onSelectGenderCallback: OnSelectGenderCallback? = null

    //1男生 2女生，当前默认选中状态
    var type = 0

    companion object {
        fun newInstance(): GenderDialogFragment {
            val args = Bundle()
            val fragment = GenderDialogFragment()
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
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogGenderChooseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llBoys.setOnClickListener {
            // The callback runs before the icons change and the dialog closes; with no callback,
            // the row still updates and dismisses.
            onSelectGenderCallback?.onClickGender(1)
            binding.ivBoys.setImageResource(R.mipmap.boys_selected)
            binding.ivGirls.setImageResource(R.mipmap.girls_gray)
            dismissAllowingStateLoss()
        }
        binding.llGirls.setOnClickListener {
            onSelectGenderCallback?.onClickGender(2)
            binding.ivGirls.setImageResource(R.mipmap.girls_selected)
            binding.ivBoys.setImageResource(R.mipmap.boys_gray)
            dismissAllowingStateLoss()

        }
        // Closes without calling the callback, so the caller sees no selection.
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // type is read only here, when the view is created, so setting it later has no effect. For
        // type = 2, the girls icon shows as selected and the boys icon as gray; 0 or any other
        // value leaves the layout's own icons. Clicks never write the chosen code back into type.
        if (type == 1) {
            binding.ivBoys.setImageResource(R.mipmap.boys_selected)
            binding.ivGirls.setImageResource(R.mipmap.girls_gray)
        }else if (type == 2){
            binding.ivGirls.setImageResource(R.mipmap.girls_selected)
            binding.ivBoys.setImageResource(R.mipmap.boys_gray)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnSelectGenderCallback(callback: OnSelectGenderCallback) {
        this.onSelectGenderCallback = callback
    }

    interface OnSelectGenderCallback {
        fun onClickGender(gender: Int)
    }

}
