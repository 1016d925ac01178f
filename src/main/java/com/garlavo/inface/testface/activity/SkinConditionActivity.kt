/*
 * Skin-condition screen where the activity is the single click listener for the back icon, four
 * rows and two buttons, and onClick routes each tap by view id. The skin and sensitivity rows open
 * bottom-sheet pickers that are built fresh on every tap, given "check_pos" = 1 as an argument and
 * a confirm callback that only toasts the chosen position. The other rows just toast a label, back
 * closes the screen, and next step opens AiModeActivity. init reads binding, so setContentView
 * must have run before it.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivitySkinConditionBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.garlavo.inface.testface.widget.SensiBtmDialogFragment
import com.garlavo.inface.testface.widget.SkinBtmDialogFragment

/**
 * 肤质情况
 */
class SkinConditionActivity : BaseMvvmActivity<UserViewModel>() {
    private lateinit var binding: ActivitySkinConditionBinding
    /**
     * Reassigned on every tap, so each of these two fields holds only the most recently opened
     * dialog.
     */
    private lateinit var skinBtmDialogFragment: SkinBtmDialogFragment
    private lateinit var sensiBtmDialogFragment: SensiBtmDialogFragment
    override fun setContentView() {
        binding = ActivitySkinConditionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        // Passing this compiles only because the activity is a View.OnClickListener, so every view
        // registered here is handled in onClick below.
        binding.ivBack.setOnClickListener(this)
        binding.rlSkin.setOnClickListener(this)
        binding.rlWateroil.setOnClickListener(this)
        binding.rlSensitivity.setOnClickListener(this)
        binding.rlWrinkles.setOnClickListener(this)
        binding.tvRetest.setOnClickListener(this)
        binding.tvNextstep.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Every id registered in init has a branch here; a view with any other id falls through
        // and nothing happens.
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.rl_skin -> {
                this.toast("肤质")
                showSkinBtmDialog()
            }
            R.id.rl_wateroil -> {
                this.toast("水油情况")
            }
            R.id.rl_sensitivity -> {
                this.toast("敏感度")
                showSensitiDialog()
            }
            R.id.rl_wrinkles -> {
                this.toast("皱纹情况")
            }
            R.id.tv_retest -> {
                this.toast("重新检测")
            }
            R.id.tv_nextstep -> {
                this.toast("下一步")
                // finish() is not called, so this screen stays on the back stack under
                // AiModeActivity.
                startActivity(
                    Intent(
                        this,
                        AiModeActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * 展示敏感度选择弹框
     */
    private fun showSensitiDialog() {
        // Position 1 goes in under "check_pos" through putSerializable, which boxes the Int.
        sensiBtmDialogFragment = SensiBtmDialogFragment.newInstance()
        val bundle = Bundle()
        bundle.putSerializable("check_pos", 1)
        sensiBtmDialogFragment.arguments = bundle
        sensiBtmDialogFragment.setOnClickConfirmCallback(object : SensiBtmDialogFragment.OnClickConfirm {
            override fun onClickConfirm(check_pos: Int) {
                // The confirmed position is only shown as a toast and is not kept anywhere.
                this@SkinConditionActivity.toast(check_pos.toString())
            }
        })
        sensiBtmDialogFragment.show(supportFragmentManager)
    }

    /**
     * 展示肤质选择弹框
     */
    private fun showSkinBtmDialog() {
        // Same steps as showSensitiDialog, but with the skin picker and its own callback type.
        skinBtmDialogFragment = SkinBtmDialogFragment.newInstance()
        val bundle = Bundle()
        bundle.putSerializable("check_pos", 1)
        skinBtmDialogFragment.arguments = bundle
        skinBtmDialogFragment.setOnClickConfirmCallback(object : SkinBtmDialogFragment.OnClickConfirm {
            override fun onClickConfirm(check_pos: Int) {
                this@SkinConditionActivity.toast(check_pos.toString())
            }
        })
        skinBtmDialogFragment.show(supportFragmentManager)
    }
}
