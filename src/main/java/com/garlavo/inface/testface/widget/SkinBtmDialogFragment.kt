/*
 * Shows a bottom-anchored dialog with four selectable skin tiles and passes the chosen tile's
 * number to a listener when the commit button is tapped. The view binding lives only between
 * onCreateView and onDestroyView, and every click handler is attached in onViewCreated, inside
 * that window. Each tile's handler restyles all four tiles and records its own index in check_pos.
 * The commit handler dismisses the dialog and then reports check_pos through OnClickConfirm; the
 * close icon only dismisses.
 */
package com.garlavo.inface.testface.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.databinding.SkinBtmdialogfragmentBinding

class SkinBtmDialogFragment : BaseDialogFragment() {
    /**
     * Holds the binding only while the view exists; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: SkinBtmdialogfragmentBinding? = null

    /**
     * The !! throws a NullPointerException if this is read before onCreateView or after
     * onDestroyView.
     */
    val binding: SkinBtmdialogfragmentBinding get() = _binding!!

    /**
     * When no listener is set, tapping commit only dismisses the dialog. It can be assigned
     * directly or through setOnClickConfirmCallback.
     */
    var onClickConfirm: OnClickConfirm? = null

    /**
     * Holds 1 to 4 after a tile is tapped and stays 0 if none was. It is a plain field, so a
     * recreated fragment starts again at 0.
     */
    private var check_pos = 0 // 选中哪个

    companion object {
        fun newInstance(): SkinBtmDialogFragment {
            val args = Bundle()
            val fragment = SkinBtmDialogFragment()
            // The arguments bundle is empty; the fragment reads nothing from it.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.InfaceDialogTheme)
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        // Resizes the window on every start and does nothing if the dialog or its window is null.
        if (window != null) initWindow(window)
    }

    private fun initWindow(window: Window) {
        // Full screen width and content height, pinned to the bottom edge, so it appears as a
        // bottom sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SkinBtmdialogfragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewData()
    }

    /**
     * The four tile handlers mirror one another. Each shows only its own tick, gives its own tile
     * the _y background and the f2886f text colour, resets the other three to _n and 333, then
     * stores its index.
     */
    private fun initViewData() {

        // For example, tapping tile 1 leaves only igCheckSkin1 visible and sets check_pos to 1.
        binding.rlSkin1.setOnClickListener {
            binding.igCheckSkin1.visibility = View.VISIBLE
            binding.igCheckSkin2.visibility = View.GONE
            binding.igCheckSkin3.visibility = View.GONE
            binding.igCheckSkin4.visibility = View.GONE

            binding.rlSkin1.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_y )
            binding.rlSkin2.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_n )
            binding.rlSkin3.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_n )
            binding.rlSkin4.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_n )

            binding.tvSkin1.setTextColor(resources.getColor(R.color.color_f2886f))
            binding.tvSkin2.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin3.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin4.setTextColor(resources.getColor(R.color.color_333))

            check_pos = 1

        }

        binding.rlSkin2.setOnClickListener {
            binding.igCheckSkin2.visibility = View.VISIBLE
            binding.igCheckSkin1.visibility = View.GONE
            binding.igCheckSkin3.visibility = View.GONE
            binding.igCheckSkin4.visibility = View.GONE

            binding.rlSkin2.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_y )
            binding.rlSkin1.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_n )
            binding.rlSkin3.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_n )
            binding.rlSkin4.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_n )

            binding.tvSkin2.setTextColor(resources.getColor(R.color.color_f2886f))
            binding.tvSkin1.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin3.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin4.setTextColor(resources.getColor(R.color.color_333))

            check_pos = 2

        }


        binding.rlSkin3.setOnClickListener {
            binding.igCheckSkin3.visibility = View.VISIBLE
            binding.igCheckSkin1.visibility = View.GONE
            binding.igCheckSkin2.visibility = View.GONE
            binding.igCheckSkin4.visibility = View.GONE

            binding.rlSkin3.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_y )
            binding.rlSkin1.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_n )
            binding.rlSkin2.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_n )
            binding.rlSkin4.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_n )

            binding.tvSkin3.setTextColor(resources.getColor(R.color.color_f2886f))
            binding.tvSkin1.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin2.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin4.setTextColor(resources.getColor(R.color.color_333))

            check_pos = 3

        }

        binding.rlSkin4.setOnClickListener {
            binding.igCheckSkin4.visibility = View.VISIBLE
            binding.igCheckSkin1.visibility = View.GONE
            binding.igCheckSkin2.visibility = View.GONE
            binding.igCheckSkin3.visibility = View.GONE

            binding.rlSkin4.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_y )
            binding.rlSkin1.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_n )
            binding.rlSkin2.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_n )
            binding.rlSkin3.background =  resources.getDrawable(R.drawable.bg_tv_skin_selecter_n )

            binding.tvSkin4.setTextColor(resources.getColor(R.color.color_f2886f))
            binding.tvSkin1.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin2.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin3.setTextColor(resources.getColor(R.color.color_333))

            check_pos = 4

        }

        // Closing sends no callback, so the selection is dropped.
        binding.igClose.setOnClickListener { dismissAllowingStateLoss() }



        binding.tvCommit.setOnClickListener {

            // Dismissing first is harmless because check_pos is a field and is still read after
            // the dismiss. With tile 3 chosen the listener receives 3, and with no tile chosen it
            // receives 0.
            dismissAllowingStateLoss()
            onClickConfirm?.onClickConfirm(check_pos)

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding here stops the fragment from keeping the destroyed view hierarchy
        // alive.
        _binding = null
    }

    fun setOnClickConfirmCallback( callback: OnClickConfirm) {
        this.onClickConfirm = callback
    }

    interface OnClickConfirm {
        /**
         * check is the value of check_pos, from 0 to 4.
         */
        fun onClickConfirm(check: Int)
    }
}
