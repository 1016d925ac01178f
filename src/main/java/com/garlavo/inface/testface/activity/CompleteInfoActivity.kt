/*
 * Collects a nickname, a gender and an optional avatar to finish registration. Tapping the avatar
 * opens a dialog that launches ImageSelector for the album or the camera. The result returns to
 * onActivityResult under REQUEST_CODE and is shown in the avatar view with Glide. It is then
 * compressed with EasyImgCompress and uploaded as a multipart form through the view model. The
 * submit button checks the nickname, then the gender, before calling toRegister. It observes the
 * view model's register and error LiveData to send analytics events and open MainHeadActivity.
 * init creates mPicList and routes every tap into onClick; gender holds the most recent gender
 * choice.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.donkingliang.imageselector.utils.ImageSelector
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityCompleteInfoBinding
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.util.log
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.garlavo.inface.testface.widget.SelectImageDialogFragment
import com.umeng.analytics.MobclickAgent
import com.zs.easy.imgcompress.EasyImgCompress
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener
import com.zs.easy.imgcompress.util.EasyLogUtil
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class CompleteInfoActivity : BaseMvvmActivity<UserViewModel>() {
    lateinit var binding: ActivityCompleteInfoBinding
    /**
     * Holds the paths from the latest non-empty selection. It is null until init replaces it with
     * an empty list, and only index 0 is used as the avatar.
     */
    private var mPicList: MutableList<String>? = null
    /**
     * Stays empty until a gender icon is tapped; the submit branch refuses to register while it is
     * empty.
     */
    private var gender = ""
    /**
     * Shared by the album and camera launches, so onActivityResult handles both results the same
     * way.
     */
    private val REQUEST_CODE = 4373

    override fun setContentView() {
        binding = ActivityCompleteInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Wires the avatar, both gender icons and the submit button to this activity's onClick.
     */
    override fun init() {
        mPicList = ArrayList()
        binding.ivHead.setOnClickListener(this)
        binding.ivFemale.setOnClickListener(this)
        binding.ivMale.setOnClickListener(this)
        binding.btnBeginInFace.setOnClickListener(this)
    }

    /**
     * selectedColor marks the chosen gender label and unselectedColor the other one.
     */
    override fun onClick(v: View) {
        val unselectedColor = ContextCompat.getColor(this, R.color.color_666)
        val selectedColor = ContextCompat.getColor(this, R.color.color_f2886f)
        when (v.id) {
            R.id.iv_head -> {
                showSelectImgDlg()
            }
            R.id.iv_female -> {
                // Each gender tap sets gender and flips isSelected on both icons, so only the
                // tapped one appears chosen.
                gender = "女生"
                binding.ivFemale.isSelected = true
                binding.ivMale.isSelected = false
                binding.tvFemaleName.setTextColor(selectedColor)
                binding.tvMaleName.setTextColor(unselectedColor)
            }
            R.id.iv_male -> {
                gender = "男生"
                binding.ivFemale.isSelected = false
                binding.ivMale.isSelected = true
                binding.tvFemaleName.setTextColor(unselectedColor)
                binding.tvMaleName.setTextColor(selectedColor)
            }

            R.id.btn_begin_in_face -> {
                // Checks run in order: an empty nickname is reported first, then a missing gender.
                // Only when both pass is toRegister called, with an empty string as its third
                // argument and the trimmed nickname.
                if (TextUtils.isEmpty(binding.etNickName.text)) {
                    toast("请输入昵称")
                } else if (TextUtils.isEmpty(gender)) {
                    toast("请选择性别")
                } else {
                    mViewModel.toRegister(
                        this,
                        gender,
                        "",
                        binding.etNickName.text.toString().trim()
                    )
                }
                // On success, the returned image, nickname and token are stored through ShareUtil
                // before MainHeadActivity opens. Each tap replaces the observers of the last one.
                mViewModel.registerData.removeObservers(this)
                mViewModel.registerData.observe(this) {
                    MobclickAgent.onEvent(
                        this, "register_successful", mapOf("register_type" to "手机号")
                    )
                    ShareUtil.putString("img", it.img)
                    ShareUtil.putString("nick_name", it.nick_name)
                    ShareUtil.putString("app_token", it.app_token)
                    startActivity(Intent(this, MainHeadActivity::class.java))
                }
                mViewModel.netErrorLiveData.removeObservers(this)
                mViewModel.netErrorLiveData.observe(this) {
                    // TextUtils.isEmpty treats null as empty, so both a null and an empty message
                    // fall back to the fixed default text. The failure is then sent as two
                    // register_failed events, one carrying the register type and one carrying the
                    // reason.
                    val error = if (TextUtils.isEmpty(it)) "出错了" else it
                    MobclickAgent.onEvent(
                        this, "register_failed", mapOf("register_type" to "手机号")
                    )
                    MobclickAgent.onEvent(this, "register_failed", mapOf("failure_reason" to error))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Both dialog choices end in ImageSelector calls that use the same REQUEST_CODE.
     */
    private fun showSelectImgDlg() {
        val dialog = SelectImageDialogFragment.newInstance()
        dialog.setOnSelectImgCallback(object : SelectImageDialogFragment.OnSelectImgCallback {
            override fun onClickTakePicture() {
                toTakePicture()
            }

            override fun onClickAlbums() {
                toSelectPic()
            }

            override fun onSavePic() {

            }
        })
        dialog.show(supportFragmentManager)
    }

    /**
     * Album mode is set to single selection with preview and without a camera entry.
     */
    private fun toSelectPic() {
        ImageSelector.builder()
            .useCamera(false) // 设置是否使用拍照
            .setSingle(true) //设置是否单选
            .canPreview(true) //是否可以预览图片
            .start(this, REQUEST_CODE) // 打开相册
    }

    /**
     * Camera-only mode, returning through the same REQUEST_CODE as the album.
     */
    private fun toTakePicture() {
        ImageSelector.builder()
            .onlyTakePhoto(true) // 仅拍照，不打开相册
            .start(this, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and a non-null Intent are checked; resultCode is not examined.
        if (requestCode == REQUEST_CODE && data != null) {
            // The selected paths arrive under the select_result extra.
            var list = data.getStringArrayListExtra("select_result");
            if (!list.isNullOrEmpty()) {
                // 只保留本次选择的图片，头像取第一张
                mPicList?.clear()
                mPicList?.addAll(list)
            }
            log("mPicList==$mPicList")
            // This flag is read only for logging and does not change how the image is handled.
            val isCameraImage = data.getBooleanExtra("is_camera_image", false);
            log("isCameraImage===$isCameraImage")
            // This runs even when the new list was empty, in which case mPicList still holds the
            // earlier selection.
            getImage(mPicList)
        }
    }

    /**
     * Shows the original file in the avatar view right away, then compresses that same file and
     * uploads only the compressed copy. maxPx(1080) and maxSize(500) are the limits handed to the
     * compressor.
     */
    private fun getImage(pathList: MutableList<String>?) {
        val picPath = pathList?.get(0)
        // The same img_error image serves as both the placeholder and the error image.
        Glide.with(this).load(picPath)
            .placeholder(R.mipmap.img_error).error(R.mipmap.img_error)
            .into(binding.ivHead)
        EasyImgCompress.withSinglePic(this, picPath)
            .maxPx(1080)
            .maxSize(500)
            .enableLog(true)
            .setOnCompressSinglePicListener(object : OnCompressSinglePicListener {
                override fun onStart() {
                    EasyLogUtil.i("withSinglePic onStart")
                }

                override fun onSuccess(file: File?) {
                    val requestFile: RequestBody? =
                        file?.asRequestBody("image/*".toMediaTypeOrNull())
                    val multipart =
                        requestFile?.let {
                            MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("use", "head_img")
                                .addFormDataPart("img_file", "avatar.jpg", it).build()

                        }
                    multipart?.let {
                        mViewModel.uploadSingleFile(it)
                    }
                }

                // A compression failure is only logged; the avatar view keeps showing the
                // uncompressed image and no upload happens.
                override fun onError(error: String?) {
                    EasyLogUtil.e("EasyImgCompress", "onError error = $error")
                }
            }).start()
    }

    /**
     * onPageStart and onResume here pair with onPageEnd and onPause below, under the same page
     * name.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("注册个人资料页");
        MobclickAgent.onResume(this);
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("注册个人资料页");
        MobclickAgent.onPause(this);
    }
}
