/*
 * Profile editing screen. It shows the user's data from UserViewModel and lets the user change
 * area, birthday, gender and avatar through pickers and dialogs here, or nickname and introduction
 * on other screens. Each change goes to the view model. Every emission of resultLiveData calls
 * getUserInfo again, and the mUserInfo observer then refreshes the views and the ShareUtil cache.
 * The avatar takes a longer path: selector, onActivityResult, getImage (compress and multipart
 * upload), uploadSingleImgData, then updateAvatar. Binding is lateinit, so setContentView must run
 * before init or any handler touches it.
 */
package com.garlavo.inface.testface.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.donkingliang.imageselector.utils.ImageSelector
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.base.BaseMvvmActivity
import com.garlavo.inface.testface.databinding.ActivityPersonalInfoBinding
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.garlavo.inface.testface.widget.GenderDialogFragment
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

/**
 * The activity is its own address and date listener, so the pickers opened in onClick report back
 * to onAddressPicked and onDatePicked below.
 */
class PersonalInfoActivity : BaseMvvmActivity<UserViewModel>(), OnAddressPickedListener, OnDatePickedListener {

    /**
     * Holds the paths returned by the image selector. It is created in init and refilled on each
     * result, so index 0 is the latest pick.
     */
    private var mPicList: MutableList<String>? = null
    lateinit var binding: ActivityPersonalInfoBinding
    /**
     * onDatePicked writes here, and the observer in init forwards only non-empty values to
     * updateBirth.
     */
    private var birth = MutableLiveData<String>()
    /**
     * Album and camera launches share this code, so onActivityResult handles both in one branch.
     */
    private val REQUEST_CODE = 4374
    override fun setContentView() {
        binding = ActivityPersonalInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onClick(v: View) {
        // init registers this activity as the click listener for every id handled here.
        when (v.id) {
            R.id.iv_back -> finish()
            // Save only shows a toast. Area, birthday, gender and avatar are sent to the view
            // model as soon as they are picked.
            R.id.tv_save -> toast("保存")
            R.id.rl_area -> {
                val picker = AddressPicker(this)
                // The parser maps the JSON keys: each province has code, name and a "city" array,
                // and each city has code, name and an "area" array of counties.
                picker.setAddressMode(
                    "city.json",
                    1,
                    AddressJsonParser.Builder()
                        .provinceCodeField("code")
                        .provinceNameField("name")
                        .provinceChildField("city")
                        .cityCodeField("code")
                        .cityNameField("name")
                        .cityChildField("area")
                        .countyCodeField("code")
                        .countyNameField("name")
                        .build()
                )
                picker.setTitle("选择地区")
                // Preselects the province and city stored by the user-info observer. Before the
                // first load, both fields still hold their initial values.
                picker.setDefaultValue(province, city, "")
                picker.setOnAddressPickedListener(this)
                // Show the currently highlighted province and city in the title
                picker.wheelLayout.setOnLinkageSelectedListener { first, second, _ ->
                    picker.titleView.text = String.format(
                        "%s%s",
                        picker.firstWheelView.formatItem(first),
                        (picker.secondWheelView.formatItem(second))
                    )

                }
                picker.show()
            }

            R.id.rl_birth -> {
                val picker = BirthdayPicker(this)
                // The stored birthday uses the "year-month-day" form that onDatePicked writes. For
                // example, "1990-5-20" splits into 1990, 5, 20 as the default. An empty value, or
                // one with no "-", falls back to 1991, 11, 11.
                if (!TextUtils.isEmpty(str_birth)) {
                    val strings: List<String> = str_birth.split("-")
                    if (strings.size > 1) {
                        picker.setDefaultValue(
                            strings[0].toInt(),
                            strings[1].toInt(),
                            strings[2].toInt()
                        )
                    } else {
                        picker.setDefaultValue(
                            1991,
                            11,
                            11
                        )
                    }
                } else {
                    picker.setDefaultValue(
                        1991,
                        11,
                        11
                    )
                }

                picker.setOnDatePickedListener(this)
                picker.wheelLayout.setResetWhenLinkage(false)
                picker.show()
            }
            // The current text is passed along so the edit screen starts from it. On return,
            // onResume reloads user info and shows any change.
            R.id.rl_introduce -> startActivity(
                Intent(
                    this,
                    EditProfileActivity::class.java
                ).putExtra("introduce", binding.tvIntroduce.getText().toString())
            )
            R.id.rl_nick_name -> startActivity(
                Intent(
                    this,
                    EditNickNameActivity::class.java
                ).putExtra("nick_name", binding.nickName.getText().toString())
            )
            R.id.iv_head -> showSelectImgDlg()
            R.id.rl_sex -> {
                // Maps the shown text to the dialog's code: "男" gives 1, "女" gives 2, and anything
                // else stays 0.
                var defValue = 0
                if (binding.tvSex.getText() == "男") {
                    defValue = 1
                } else if (binding.tvSex.getText() == "女") {
                    defValue = 2
                }
                val instance: GenderDialogFragment = GenderDialogFragment.newInstance()
                instance.type = defValue
                instance.show(supportFragmentManager)
                instance.setOnSelectGenderCallback(object : GenderDialogFragment.OnSelectGenderCallback {
                    override fun onClickGender(data: Int) {
                        // Only codes 1 and 2 trigger an update. Any other code leaves the gender
                        // unchanged.
                        when (data) {
                            1 -> mViewModel.updateGender("男")
                            2 -> {
                                mViewModel.updateGender("女")
                            }

                        }
                    }

                })
            }
        }
    }

    /**
     * Both dialog choices open ImageSelector with REQUEST_CODE, so either path ends in
     * onActivityResult and then getImage.
     */
    private fun showSelectImgDlg() {
        val imageDialogInstance: SelectImageDialogFragment =
            SelectImageDialogFragment.newInstance()
        imageDialogInstance.setOnSelectImgCallback(object :
            SelectImageDialogFragment.OnSelectImgCallback {
            override fun onClickTakePicture() {
                toTakePicture()
            }

            override fun onClickAlbums() {
                toSelectPic()

            }

            override fun onSavePic() {

            }

        })
        imageDialogInstance.show(supportFragmentManager)
    }

    /**
     * Album mode picks a single image, without the camera entry.
     */
    private fun toSelectPic() {
        ImageSelector.builder().useCamera(false)
            .setSingle(true) //设置是否单选
            .canPreview(true) //是否可以预览图片
            .start(this, REQUEST_CODE)
    }

    private fun toTakePicture() {
        ImageSelector.builder().onlyTakePhoto(true).start(this, REQUEST_CODE)
    }


    /**
     * Wires the clicks and four observers. Together the observers form the update loop: a change
     * is sent, the result triggers a reload, and the reload fills the views.
     */
    override fun init() {
        mPicList = ArrayList()
        binding.ivBack.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.rlArea.setOnClickListener(this)
        binding.rlBirth.setOnClickListener(this)
        binding.rlNickName.setOnClickListener(this)
        binding.rlIntroduce.setOnClickListener(this)
        binding.ivHead.setOnClickListener(this)
        binding.rlSex.setOnClickListener(this)
        // Caches img, nick_name, phone and sex in ShareUtil, then fills the views. Text fields are
        // overwritten only with non-empty values, so a blank field keeps its earlier text. The
        // avatar is always reloaded, falling back to img_default.
        mViewModel.mUserInfo
            .observe(this) { userInfoResponseBean ->
                ShareUtil.putString("img", userInfoResponseBean.img, this)
                ShareUtil.putString("nick_name", userInfoResponseBean.nick_name, this)
                ShareUtil.putString("phone", userInfoResponseBean.phone, this)
                ShareUtil.putString("sex", userInfoResponseBean.sex, this)
                if (!TextUtils.isEmpty(userInfoResponseBean.nick_name)) {
                    binding.nickName.text = userInfoResponseBean.nick_name
                }

                Glide.with(this).load(userInfoResponseBean.img)
                    .placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default)
                    .into(binding.ivHead)

                if (!TextUtils.isEmpty(userInfoResponseBean.sex)) {
                    if (userInfoResponseBean.sex == "女") {
                        binding.tvSex.text = userInfoResponseBean.sex
                    } else {
                        binding.tvSex.text = userInfoResponseBean.sex
                    }
                }

                if (!TextUtils.isEmpty(userInfoResponseBean.birth)) {
                    binding.tvBirth.text = userInfoResponseBean.birth
                    // Stored so the birthday picker can preselect this date.
                    str_birth = userInfoResponseBean.birth
                }
                if (!TextUtils.isEmpty(userInfoResponseBean.introduce)) {
                    binding.tvIntroduce.text = userInfoResponseBean.introduce
                }
                if (!TextUtils.isEmpty(userInfoResponseBean.province)) {
                    // The area is shown as province, a space, then city. The two parts are kept
                    // separately for the area picker's default.
                    binding.tvArea.text =
                        userInfoResponseBean.province + " " + userInfoResponseBean.city
                    province = userInfoResponseBean.province
                    city = userInfoResponseBean.city
                }
            }

        // A finished upload passes its result to updateAvatar, which in turn emits on
        // resultLiveData.
        mViewModel.uploadSingleImgData.observe(this) { result ->
            mViewModel.updateAvatar(result)
        }
        birth.observe(this) { result ->
            if (!TextUtils.isEmpty(result)) {
                mViewModel.updateBirth(result)
            }
        }
        // Any update result triggers a fresh getUserInfo, so the screen ends up showing the state
        // the server returns.
        mViewModel.resultLiveData.observe(this) {
            mViewModel.getUserInfo()
        }

    }

    /**
     * These three fields are written by the mUserInfo observer, and birthday and area are read
     * back by the pickers in onClick.
     */
    private var province = ""
    private var city = ""
    private var str_birth = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A null data Intent, such as a cancelled selection, does nothing. Otherwise the
            // "select_result" list replaces mPicList and getImage uses its first entry.
            REQUEST_CODE ->
                //获取选择器返回的数据
                if (data != null) {
                    val stringArrayListExtra = data.getStringArrayListExtra("select_result")
                    if (stringArrayListExtra != null) {
                        mPicList?.clear()
                        mPicList?.addAll(stringArrayListExtra)
                    }
                    data.getBooleanExtra("is_camera_image", false)
                    getImage(mPicList)
                }

        }
    }

    /**
     * Shows the picked image at once as a local preview. It then compresses the file with maxPx
     * 1080 and maxSize 500 and uploads the result. The server's avatar arrives later through
     * getUserInfo.
     */
    private fun getImage(mPicList: MutableList<String>?) {
        var url: String? = null
        if (mPicList != null) {
            url = mPicList[0]
        }
        Glide.with(this).load(url)
            .placeholder(R.mipmap.img_default)
            .error(R.mipmap.img_default)
            .into(binding.ivHead)
        EasyImgCompress.withSinglePic(this, url)
            .maxPx(1080)
            .maxSize(500)
            .enableLog(true)
            .setOnCompressSinglePicListener(object : OnCompressSinglePicListener {
                override fun onStart() {
                    EasyLogUtil.i("withSinglePic onStart")
                }

                override fun onSuccess(file: File?) {
                    var requestBody: MultipartBody? = null
                    if (file != null) {
                        val imgBody: RequestBody? =
                            file.asRequestBody("image/*".toMediaTypeOrNull())
                        if (imgBody != null) {
                            // Form fields: "use" is set to "head_img", and the file goes in part
                            // "img_file" under the filename avatar.jpg.
                            requestBody = MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("use", "head_img")
                                .addFormDataPart("img_file", "avatar.jpg", imgBody)
                                .build()
                        }
                    }
                    // Only a built body is uploaded. A null file sends nothing.
                    requestBody?.let { mViewModel.uploadSingleFile(it) }
                }

                override fun onError(error: String?) {
                    EasyLogUtil.e("EasyImgCompress", "onError error = $error")
                    // Nothing is uploaded: say so, and reload the avatar the server holds.
                    toast("头像上传失败")
                    mViewModel.getUserInfo()
                }
            })
            .start()
    }


    /**
     * Reloads on every resume, which includes returning from the edit screens and the image
     * selector. The Umeng page start here pairs with the page end in onPause.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getUserInfo()
        MobclickAgent.onPageStart("编辑资料")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("编辑资料")
        MobclickAgent.onPause(this)
    }

    /**
     * The county is ignored and sent as an empty string. The label updates right away, before the
     * server replies, and the reload after resultLiveData then brings the stored value.
     */
    override fun onAddressPicked(
        province: ProvinceEntity,
        city: CityEntity,
        county: CountyEntity?
    ) {
        mViewModel.updateArea(province.getName(), city.getName(), "")
        binding.tvArea.text = province.getName() + " " + city.getName()
    }

    /**
     * Month and day are not zero-padded: 1990, 5, 3 becomes "1990-5-3", which the rl_birth branch
     * splits back into numbers. Setting birth.value fires the observer that calls updateBirth.
     */
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        binding.tvBirth.text = "$year-$month-$day"
        birth.value = "$year-$month-$day"
    }
}
