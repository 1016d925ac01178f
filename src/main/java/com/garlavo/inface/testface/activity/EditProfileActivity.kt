/*
 * Lets the user edit a profile introduction passed in the "introduce" extra, with a live character
 * count out of 100 and a save label that turns grey while the field is empty. initViews fills the
 * field, the count and the save color, then adds a TextWatcher that updates the count and color in
 * onTextChanged and shows a toast past 100 characters in afterTextChanged. Saving sends the
 * trimmed text to UserViewModel.updateIntroduce and closes the screen once resultCommonLiveData
 * reports true. onResume and onPause mark the page for Umeng analytics.
 */
package com.garlavo.inface.testface.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityEditProfileBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

class EditProfileActivity : BaseMvvmActivity<UserViewModel>() {

    /**
     * Assigned in setContentView and read by every later method, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEditProfileBinding
    private  var introduce: String?="";
    override fun init() {
    }



    override fun setContentView() {
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        // Stays null when the extra is missing; TextView.setText treats null as empty text, so the
        // field then starts blank with a count of "0/100".
        introduce = intent?.getStringExtra("introduce")
        val colorAccent = ContextCompat.getColor(this,R.color.color_f2886f)
        val colorGray = ContextCompat.getColor(this,R.color.color_999)
        binding.etProfile.run {
            requestFocus()
            isFocusableInTouchMode = true
            setText(introduce)
            // Puts the cursor after the preset text, so a 12-character intro gives selection 12.
            setSelection(binding.etProfile.text.length)
        }

        binding.tvCount.text ="${binding.etProfile.text.length}/100"
        if (binding.etProfile.text.length==0){
            binding.tvSave.setTextColor(colorGray)
        }else{
            binding.tvSave.setTextColor(colorAccent)
        }

        // Asks the system to show the soft keyboard whenever this window takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding.ivBack.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.etProfile.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        // before is the number of old characters this edit replaced, and the label
                        // is refreshed only when that is 100 or fewer.
                        if (before<=100)
                            binding.tvCount.text = "${s?.length}/100"
                        // The save label is grey for empty text and accent-colored otherwise,
                        // matching the starting color set above.
                        if (s.toString().length==0){
                            binding.tvSave.setTextColor(colorGray)
                        }else{
                            binding.tvSave.setTextColor(colorAccent)
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // This reads the field after the edit is applied, so a 101-character text
                        // shows a toast; the text itself is left unchanged.
                        if (binding.etProfile.text.length>100){
                            toast("已经超过最大输入限制")
                        }
                    }

                }
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_save -> {
                // An empty field shows a toast and sends nothing to the view model.
                if (TextUtils.isEmpty(binding.etProfile.text)){
                    toast("请输入个人简介")
                    return
                }
                mViewModel.updateIntroduce(binding.etProfile.text.toString().trim())

                // The observer is tied to this activity's lifecycle and closes the screen only on
                // true, so a false result leaves the screen open.
                mViewModel.resultCommonLiveData.observe(this, Observer {
                    if (it){
                        finish()
                    }
                })
            }
            else -> {

            }
        }

    }



    override fun onResume() {
        super.onResume()
        // The page name passed to onPageStart here must match the one passed to onPageEnd in
        // onPause.
        MobclickAgent.onPageStart("编辑简介")
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("编辑简介")
        MobclickAgent.onPause(this)
    }
}
