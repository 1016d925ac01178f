/*
 * Shows a bottom-anchored consent dialog whose text carries two tappable links, plus agree and
 * disagree buttons. setTipText builds the styled text into spanBuilder, and initViewData then puts
 * it into tvContent and wires the buttons, so the two must run in that order. Touching outside the
 * dialog and pressing back are both blocked, so only the two buttons close it. Every link tap and
 * button tap is reported through OnClickCallback.
 */
package com.garlavo.inface.testface.widget

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import com.garlavo.inface.testface.MyApplication
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.databinding.SplashDialogFragmentBinding

class SplashDialogFragment : BaseDialogFragment() {
    private var _binding: SplashDialogFragmentBinding? = null

    val binding: SplashDialogFragmentBinding get() = _binding!!

    /**
     * If this is null, the buttons still dismiss the dialog but nothing is reported, and link taps
     * do nothing.
     */
    private var onClickCallback: OnClickCallback? = null

    /**
     * Rebuilt each time the view is created and read once by initViewData.
     */
    private var spanBuilder: SpannableStringBuilder? = null

    companion object {
        fun newInstance(): SplashDialogFragment {
            val args = Bundle()
            val fragment = SplashDialogFragment()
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

        val window = dialog?.window
        if (window != null) initWindow(window)
    }

    private fun initWindow(window: Window) {
        // Unlike a full-width sheet, the width here follows the content.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SplashDialogFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setTipText must come first. Otherwise tvContent would be given a null spanBuilder.
        setTipText()
        initViewData()
    }

    /*
    * 隐私/协议提示
    * */
    private fun setTipText() {
        // Each piece below is its own SpannableString. Its spans cover 0 to span.length, the whole
        // piece, before it is appended to the builder.
        spanBuilder = SpannableStringBuilder("")
        var span = SpannableString("请充分阅读并理解 inFace")
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            0,
            span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder?.append(span)

        //协议
        span = SpannableString("《用户协议》")
        // The click span covers the whole six-character link text, so a tap on any of those
        // characters calls onCilckAuthority.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickCallback?.onCilckAuthority()
            }

            override fun updateDrawState(ds: TextPaint) {
                //去掉下划线
                ds.isUnderlineText = false
            }
        }, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The colour span is applied separately because updateDrawState here changes only the
        // underline.
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#F2886F")),
            0,
            span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder?.append(span)
        // This plain joining text has no span, so it takes the TextView's default colour.
        spanBuilder?.append("和")

        //隐私
        span = SpannableString("《隐私政策》")
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickCallback?.onCilckPrivacy()
            }

            override fun updateDrawState(ds: TextPaint) {
                //去掉下划线
                ds.isUnderlineText = false
            }
        }, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#F2886F")),
            0,
            span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The privacy link is built the same way as the agreement link but calls onCilckPrivacy.
        spanBuilder?.append(span)
        // 增加内容
        span = SpannableString(
                "\n1、为了更好的保护您的权益，同时遵守相 关监管要求，我们会遵守正当、合法、必要" +
                " 的原则收集和使用信息；\n" +
                "2、GPS、摄像头、麦克风、相册等权限均 不会默认开启，只有经过明示授权才会实现" +
                " 某项功能或服务时使用；\n" +
                "3、未经您的授权，我们不会从第三方处获 取、共享或向其提供您的信息。"
        )
        // The numbered body is coloured the same as the opening sentence.
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            0,
            span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder?.append(span)

    }

    private fun initViewData() {
        dialog?.setCanceledOnTouchOutside(false)
        // Returning true for KEYCODE_BACK consumes both the key-down and key-up events.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //屏蔽返回键响应
                return@OnKeyListener true
            }
            // Other keys are passed on to the dialog's normal handling.
            false
        })

        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        binding.tvContent.movementMethod = LinkMovementMethod()
        binding.tvContent.text = spanBuilder
        //点击时不显示高亮背景
        binding.tvContent.highlightColor =
            ContextCompat.getColor(MyApplication.getApplication(), R.color.transparent)

        binding.btnDisagree.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the host's reaction happens
            // after the dialog is closing.
            dismissAllowingStateLoss()
            onClickCallback?.onCilckCancle()
        }

        binding.btnAgree.setOnClickListener {
            dismissAllowingStateLoss()
            onClickCallback?.onCilckConfirm()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    fun setOnClickCallback(callback: OnClickCallback) {
        this.onClickCallback = callback
    }

    /**
     * The method names are used exactly as spelled here; implementers must match them.
     */
    interface OnClickCallback {
        fun onCilckCancle()
        fun onCilckConfirm()
        fun onCilckAuthority()
        fun onCilckPrivacy()
    }
}
