/*
 * Collects a feedback form and sends it in two stages. Chosen picture paths go into mPicList,
 * which the adapter shows with an add cell after them; save checks type and text, empties imgUrls
 * and calls uploadNext. Each upLoadImg answer appends an address and calls uploadNext again, until
 * imgUrls is as long as mPicList and toFeedBack sends everything. A true feedBackData closes the
 * screen.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.donkingliang.imageselector.utils.ImageSelector
import com.donkingliang.imageselector.utils.UriUtils
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.adapter.AdviceBackAdapter
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityAdviceBackBinding
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.garlavo.inface.testface.widget.AdviceBackDialogFragment
import java.io.File

/**
 * 意见反馈: question type, text with its counter and up to three pictures. Submitting uploads the
 * pictures one after another, then sends the feedback with their addresses joined by commas.
 */
class AdviceBackActivity : BaseMvvmActivity<UserViewModel>() {
    lateinit var binding: ActivityAdviceBackBinding
    private val REQUEST_CODE = 4375
    /**
     * Same list object as the adapter's, so adding here plus notifyDataSetChanged updates the
     * grid.
     */
    private val mPicList: MutableList<String> = ArrayList()
    /**
     * Addresses in mPicList order; its size is also the index of the next picture to upload.
     */
    private val imgUrls: MutableList<String> = ArrayList()
    private lateinit var adapter: AdviceBackAdapter
    /**
     * Empty until a type is chosen in the dialog; save is refused while empty.
     */
    private var keyword = ""

    override fun setContentView() {
        binding = ActivityAdviceBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        binding.ivBack.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.rlQuestionType.setOnClickListener(this)
        adapter = AdviceBackAdapter(this, mPicList)
        binding.picRecycler.adapter = adapter
        // The cell after the pictures is the add-picture placeholder; the adapter drops it at three.
        binding.picRecycler.setOnItemClickListener { _, _, position, _ ->
            if (position == mPicList.size) {
                // One picture per pick, from the gallery only.
                ImageSelector.builder().useCamera(false).setSingle(true).canPreview(true)
                    .start(this, REQUEST_CODE)
            }
        }
        binding.etAdviceBack.doAfterTextChanged {
            // E.g. 57 characters shows 57/200; a null text counts as 0.
            binding.tvTextnum.text = "${it?.length ?: 0}/200"
        }
        // One upload answers at a time, so the next picture goes up only after this address came.
        mViewModel.upLoadImg.observe(this) { url ->
            if (imgUrls.size >= mPicList.size) return@observe
            // E.g. two pictures: the first answer gives [a] and uploads picture 1, the second
            // gives [a, b] and sends a,b.
            imgUrls.add(url)
            uploadNext()
        }
        mViewModel.feedBackData.observe(this) {
            if (it) {
                toast("提交成功")
                finish()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.rl_question_type -> {
                val dialog = AdviceBackDialogFragment.newInstance()
                dialog.setOnSelectTypeCallback(object : AdviceBackDialogFragment.OnSelectTypeCallback {
                    override fun onSelectType(type: Int) {
                        // Type 1 and 2 map to their labels; any other value becomes 其他.
                        keyword = when (type) {
                            1 -> "功能建议"
                            2 -> "程序错误"
                            else -> "其他"
                        }
                        binding.tvQuestionType.text = keyword
                    }
                })
                dialog.show(supportFragmentManager)
            }
            R.id.tv_save -> {
                if (TextUtils.isEmpty(keyword)) {
                    toast("请选择问题类型")
                    return
                }
                if (TextUtils.isEmpty(binding.etAdviceBack.text.toString().trim())) {
                    toast("请输入反馈内容")
                    return
                }
                // Each press starts over from the first picture; with no pictures uploadNext sends
                // the feedback at once with an empty address list.
                imgUrls.clear()
                uploadNext()
            }
        }
    }

    private fun uploadNext() {
        if (imgUrls.size < mPicList.size) {
            val path = mPicList[imgUrls.size]
            // Media-store content Uri when one exists for the path, otherwise a file Uri.
            val uri = UriUtils.getImageContentUri(this, path) ?: Uri.fromFile(File(path))
            mViewModel.upLoadImg(this, uri, "feedback")
        } else {
            mViewModel.toFeedBack(
                imgUrls.joinToString(","),
                binding.etAdviceBack.text.toString().trim(),
                keyword
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && data != null) {
            data.getStringArrayListExtra("select_result")?.forEach {
                // Keeps at most three paths; extra ones from the result are dropped.
                if (mPicList.size < 3) mPicList.add(it)
            }
            adapter.notifyDataSetChanged()
        }
    }
}
