/*
 * Lets the user edit a nickname passed in the "nick_name" extra, with a live character count out
 * of 16 and a save label that turns grey while the field is empty. initViews fills the field, the
 * count and the save color, then adds a TextWatcher that keeps the count and color current as the
 * user types. Saving sends the trimmed text to UserViewModel.updateNickName and closes the screen
 * once nickNameLiveData reports true. onResume and onPause mark this page's start and end for
 * Umeng analytics.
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
import com.garlavo.inface.testface.databinding.ActivityEditNickNameBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

class EditNickNameActivity : BaseMvvmActivity<UserViewModel>() {
    /**
     * Assigned in setContentView and read by every later method, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEditNickNameBinding
    override fun init() {
    }

    override fun setContentView() {
        binding = ActivityEditNickNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    lateinit var nick_name:String

    override fun initViews() {
        super.initViews()
        // A missing extra becomes an empty string, so the field starts blank, the count reads
        // "0/16" and save starts grey.
        nick_name = intent.getStringExtra("nick_name") ?: ""
        val colorAccent = ContextCompat.getColor(this,R.color.color_f2886f)
        val colorGray = ContextCompat.getColor(this,R.color.color_999)
        binding.etNickName.run {
            requestFocus()
            isFocusableInTouchMode = true
            setText(nick_name)
            // Puts the cursor after the preset text, so "Tom" gives selection 3.
            setSelection(binding.etNickName.text.length)
        }

        // Shows the starting count, so "Tom" reads "3/16".
        binding.tvCount.text ="${binding.etNickName.text.length}/16"
        if (binding.etNickName.text.length==0){
            binding.tvSave.setTextColor(colorGray)
        }else{
            binding.tvSave.setTextColor(colorAccent)
        }

        // Asks the system to show the soft keyboard whenever this window takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding.ivBack.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.etNickName.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // This only shows a toast once the text passes 16 characters; it does not
                        // change the text.
                        if (s.toString().length>16){
                            toast("已经超过最大输入限制")
                        }
                        // before is the number of old characters this edit replaced, and the label
                        // is refreshed only when that is 16 or fewer.
                        if (before<=16)
                            binding.tvCount.text = "${s?.length}/16"
                        if (s.toString().length==0){
                            binding.tvSave.setTextColor(colorGray)
                        }else{
                            binding.tvSave.setTextColor(colorAccent)
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {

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
                if (TextUtils.isEmpty(binding.etNickName.text)){
                    toast("请输入昵称")
                    return
                }
                mViewModel.updateNickName(binding.etNickName.text.toString().trim())
                // The observer is tied to this activity's lifecycle and closes the screen only on
                // true, so a false result leaves the screen open.
                mViewModel.nickNameLiveData.observe(this, Observer {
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
        MobclickAgent.onPageStart("编辑昵称")
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("编辑昵称")
        MobclickAgent.onPause(this)
    }
}
