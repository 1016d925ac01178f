/*
 * Shows a bottom-anchored dialog with four selectable rows and reports the chosen row number to a
 * listener when the commit view is tapped. Each row's click handler shows that row's check icon,
 * gives it the selected background and color_f2886f text, resets the other three rows, and stores
 * the row number in check_pos. The binding exists only between onCreateView and onDestroyView. The
 * listener is read at commit time, so it can be set through onClickConfirm or
 * setOnClickConfirmCallback at any point before the tap.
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
import com.garlavo.inface.testface.databinding.SensibtmDialogFragmentBinding

class SensiBtmDialogFragment : BaseDialogFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, which sets it back to null so the
     * dialog does not keep the destroyed view tree.
     */
    private var _binding: SensibtmDialogFragmentBinding? = null
    /**
     * Throws NullPointerException if read outside that window, for example from a callback that
     * runs after onDestroyView.
     */
    val binding get() = _binding!!
    /**
     * Public and also set by setOnClickConfirmCallback; the later assignment wins, and null makes
     * the commit view only dismiss.
     */
    var onClickConfirm: OnClickConfirm? = null
    /**
     * Selected row number, 1 to 4; stays 0 until a row is tapped, so committing without a choice
     * reports 0. Held only in this field, not in saved state.
     */
    private var check_pos = 0

    interface OnClickConfirm {
        fun onClickConfirm(check: Int)
    }

    companion object {
        fun newInstance(): SensiBtmDialogFragment {
            val bundle = Bundle()
            val fragment = SensiBtmDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for STYLE_NO_TITLE and the theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InfaceDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is built; with no dialog this returns without
        // sizing.
        val window = dialog?.window ?: return
        initWindow(window)
    }

    private fun initWindow(window: Window) {
        // Full width, content height, pinned to the bottom edge, reapplied on every onStart.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = SensibtmDialogFragmentBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because onCreateView, which runs first, sets the binding.
        initViewData()
    }

    private fun initViewData() {
        // The four handlers differ only in which index is treated as selected: a tap on row 3
        // shows igCheckSkin3, gives rlSkin3 bg_tv_skin_selecter_y and tvSkin3 color_f2886f, gives
        // rows 1, 2 and 4 the _n drawable and color_333, and sets check_pos to 3.
        binding.rlSkin1.setOnClickListener {
            binding.igCheckSkin1.visibility =View.VISIBLE
            binding.igCheckSkin2.visibility =View.GONE
            binding.igCheckSkin3.visibility =View.GONE
            binding.igCheckSkin4.visibility =View.GONE
            binding.rlSkin1.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_y)
            binding.rlSkin2.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_n)
            binding.rlSkin3.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_n)
            binding.rlSkin4.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_n)
            binding.tvSkin1.setTextColor(resources.getColor(R.color.color_f2886f))
            binding.tvSkin2.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin3.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin4.setTextColor(resources.getColor(R.color.color_333))
            check_pos = 1
        }
        binding.rlSkin2.setOnClickListener {
            binding.igCheckSkin2.visibility =View.VISIBLE
            binding.igCheckSkin1.visibility =View.GONE
            binding.igCheckSkin3.visibility =View.GONE
            binding.igCheckSkin4.visibility =View.GONE
            binding.rlSkin2.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_y)
            binding.rlSkin1.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_n)
            binding.rlSkin3.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_n)
            binding.rlSkin4.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_n)
            binding.tvSkin2.setTextColor(resources.getColor(R.color.color_f2886f))
            binding.tvSkin1.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin3.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin4.setTextColor(resources.getColor(R.color.color_333))
            check_pos = 2
        }
        binding.rlSkin3.setOnClickListener {
            binding.igCheckSkin3.visibility =View.VISIBLE
            binding.igCheckSkin1.visibility =View.GONE
            binding.igCheckSkin2.visibility =View.GONE
            binding.igCheckSkin4.visibility =View.GONE
            binding.rlSkin3.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_y)
            binding.rlSkin1.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_n)
            binding.rlSkin2.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_n)
            binding.rlSkin4.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_n)
            binding.tvSkin3.setTextColor(resources.getColor(R.color.color_f2886f))
            binding.tvSkin1.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin2.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin4.setTextColor(resources.getColor(R.color.color_333))
            check_pos =3
        }
        binding.rlSkin4.setOnClickListener {
            binding.igCheckSkin4.visibility =View.VISIBLE
            binding.igCheckSkin1.visibility =View.GONE
            binding.igCheckSkin2.visibility =View.GONE
            binding.igCheckSkin3.visibility =View.GONE
            binding.rlSkin4.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_y)
            binding.rlSkin1.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_n)
            binding.rlSkin2.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_n)
            binding.rlSkin3.background = resources.getDrawable(R.drawable.bg_tv_skin_selecter_n)
            binding.tvSkin4.setTextColor(resources.getColor(R.color.color_f2886f))
            binding.tvSkin1.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin2.setTextColor(resources.getColor(R.color.color_333))
            binding.tvSkin3.setTextColor(resources.getColor(R.color.color_333))
            check_pos =4
        }
        // Closing drops the current selection without calling the listener.
        binding.igClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvCommit.setOnClickListener {
            // dismissAllowingStateLoss only queues the removal, so the listener still runs on this
            // tap; unlike the close view, this path reports check_pos.
            dismissAllowingStateLoss()
            onClickConfirm?.onClickConfirm(check_pos)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Same effect as assigning onClickConfirm directly.
     */
    fun setOnClickConfirmCallback(callback: OnClickConfirm) {
        this.onClickConfirm = callback
    }

}
