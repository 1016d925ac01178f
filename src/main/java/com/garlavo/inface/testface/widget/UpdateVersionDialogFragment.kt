/*
 * Shows an update prompt filled from an AppUpDateBean, read from the fragment arguments under the
 * key "updateBean". The bean's is_forced value chooses between a forced layout and a recommended
 * one. The back key and outside touches can't close it, so the user leaves only through a button.
 * The update buttons dismiss and call onClickUpdate, while the next-time button records the toggle
 * state and the bean's version through ShareUtil before dismissing and calling onClickNext. The
 * callback is optional and is set with setOnOnClickUpdateCallback.
 */
package com.garlavo.inface.testface.widget

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.garlavo.inface.testface.MyApplication
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.databinding.UpdateversionBinding
import com.garlavo.inface.testface.entity.AppUpDateBean
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.util.log

/**
 * 版本更新dialog
 */
class UpdateVersionDialogFragment : BaseDialogFragment() {
    private var _binding: UpdateversionBinding? = null
    /**
     * Usable only while the view exists; throws before onCreateView and after onDestroyView.
     */
    val binding get() = _binding!!
    private var appUpDateBean: AppUpDateBean? = null
    private var onClickUpdateCallback: OnClickUpdateCallback? = null

    companion object {
        fun newInstance(): UpdateVersionDialogFragment {
            val args = Bundle()
            val fragment = UpdateVersionDialogFragment()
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

    private fun initWindow(window: Window) {
        window.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = UpdateversionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewData()
    }

    private fun initViewData() {
        dialog?.run {
            this.setCanceledOnTouchOutside(false)
            this.setOnKeyListener { _, keyCode, _ ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        // A missing argument leaves the bean null, so both texts become null and the else branch
        // shows the recommended layout. A stored object of another type makes the cast throw
        // ClassCastException.
        appUpDateBean = arguments?.getSerializable("updateBean") as AppUpDateBean?
        log("appUpDateBean=====$appUpDateBean")
        binding.tvVersion.text = appUpDateBean?.version
        binding.tvDescribe.text = appUpDateBean?.describe
        // An is_forced of 2 hides llNotip and llRecommendUpdate and shows llForceUpdate. Any other
        // value, including a null bean, shows llNotip and llRecommendUpdate instead.
        if (appUpDateBean?.is_forced == 2) {
            binding.llNotip.visibility = View.GONE
            binding.llForceUpdate.visibility = View.VISIBLE
            binding.llRecommendUpdate.visibility = View.GONE
        } else {
            binding.llNotip.visibility = View.VISIBLE
            binding.llForceUpdate.visibility = View.GONE
            binding.llRecommendUpdate.visibility = View.VISIBLE
        }

        binding.llNotip.setOnClickListener {
            // The toggle keeps its state only in the view's selected flag, which the next-time
            // button reads.
            binding.llNotip.isSelected = !binding.llNotip.isSelected
        }
        binding.llForceUpdate.setOnClickListener {
            dismissAllowingStateLoss()
            // Dismisses before notifying the callback; the log only prints the app's files
            // directory path.
            log(
                "MyApplication.getApplication().applicationContext.getFilesDir().getPath()=====" + MyApplication.getApplication().applicationContext.filesDir.path
            )
            onClickUpdateCallback?.onClickUpdate()
        }


        binding.tvNextUpdate.setOnClickListener {
            log("binding.llNotip.isSelected=${binding.llNotip.isSelected}")
            // Stores the toggle state and the shown version under fixed keys before dismissing;
            // with a null bean, the version passed is null.
            ShareUtil.putBoolean("next_update", binding.llNotip.isSelected)
            ShareUtil.putString(
                "next_update_version",
                appUpDateBean?.version
            )
            dismissAllowingStateLoss()
            onClickUpdateCallback?.onClickNext()
        }
        binding.tvNowUpdate.setOnClickListener {
            dismissAllowingStateLoss()
            log(
                "MyApplication.getApplication().applicationContext.getFilesDir().getPath()=====" + MyApplication.getApplication().applicationContext.filesDir.path
            )
            onClickUpdateCallback?.onClickUpdate()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface OnClickUpdateCallback {
        fun onClickUpdate()
        fun onClickNext()
    }

    fun setOnOnClickUpdateCallback(callback: OnClickUpdateCallback) {
        onClickUpdateCallback = callback
    }
}
