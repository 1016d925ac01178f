/*
 * Profile screen that fills its header from values stored through ShareUtil and opens one activity
 * per menu row. initViews binds every clickable view to this fragment, and onClick maps each view
 * id to a single startActivity call. onResume rereads the image URL, sex and nickname on every
 * resume, so values saved while another screen was in front show when the user returns. It pairs
 * with onPause for MobclickAgent page tracking.
 */
package com.garlavo.inface.testface.fragment

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.utils.TextUtils
import com.bumptech.glide.Glide
import com.garlavo.inface.testface.R
import com.garlavo.inface.testface.activity.AboutInFaceActivity
import com.garlavo.inface.testface.activity.AdviceBackActivity
import com.garlavo.inface.testface.activity.CollectionActivity
import com.garlavo.inface.testface.activity.MyCourseActivity
import com.garlavo.inface.testface.activity.MyDeviceActivity
import com.garlavo.inface.testface.activity.MyRecordActivity
import com.garlavo.inface.testface.activity.PersonalInfoActivity
import com.garlavo.inface.testface.activity.SettingActivity
import com.garlavo.inface.testface.base.BaseMvvmFragment
import com.garlavo.inface.testface.databinding.MineFragmentBinding
import com.garlavo.inface.testface.util.ShareUtil
import com.garlavo.inface.testface.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent

/**
 * @Description 我的
 */
class MineFragment : BaseMvvmFragment<UserViewModel>(), View.OnClickListener {


    lateinit var binding: MineFragmentBinding
    /**
     * Assigned only inside onResume when the fragment has an activity; reading any of these three
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var img: String
    lateinit var sex: String
    lateinit var nickName: String

    override fun setFragmentView(): View {
        binding = MineFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(view: View) {
        binding.ivSetting.setOnClickListener(this)
        binding.ivHead.setOnClickListener(this)
        binding.llMyDevice.setOnClickListener(this)
        binding.llLeastUse.setOnClickListener(this)
        binding.llAdvice.setOnClickListener(this)
        binding.llAboutInface.setOnClickListener(this)
        binding.llMyCourse.setOnClickListener(this)
        binding.llRecord.setOnClickListener(this)
    }


    /**
     * A null view gives a null id, which matches no branch, so nothing starts.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_my_course -> startActivity(Intent(context, MyCourseActivity::class.java))
            R.id.ll_record -> startActivity(Intent(context, MyRecordActivity::class.java))
            R.id.ll_my_device -> startActivity(Intent(context, MyDeviceActivity::class.java))
            R.id.iv_setting -> startActivity(Intent(context, SettingActivity::class.java))
            R.id.iv_head -> startActivity(Intent(context, PersonalInfoActivity::class.java))
            R.id.ll_least_use -> startActivity(Intent(context, CollectionActivity::class.java))
            R.id.ll_advice -> startActivity(Intent(context, AdviceBackActivity::class.java))
            R.id.ll_about_inface -> startActivity(Intent(context, AboutInFaceActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // If activity is null nothing is refreshed and the header keeps its previous contents.
        activity?.let {
            img = ShareUtil.getString("img", it).toString()
            sex = ShareUtil.getString("sex", it).toString()
            nickName = ShareUtil.getString("nick_name", it).toString()
            // An empty nickname falls back to the fixed text InFace.
            if (TextUtils.isEmpty(nickName)) {
                binding.tvNickName.text = "InFace"
            } else {
                binding.tvNickName.text = nickName
            }
            // Glide.with(this) ties the request to the fragment's lifecycle; img_error shows while
            // the image loads and stays if the load fails.
            Glide.with(this)
                .load(img)
                .placeholder(R.mipmap.img_error)
                .error(R.mipmap.img_error)
                .into(binding.ivHead)
            // Only an exact match on the stored value selects the girls icon; any other value,
            // empty included, shows the boys icon.
            if (sex == "女")
                binding.ivGender.setImageResource(R.mipmap.girls_selected)
            else
                binding.ivGender.setImageResource(R.mipmap.boys_selected)
        }
        // The page name must match the one passed to onPageEnd in onPause.
        MobclickAgent.onPageStart("我的")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("我的")
    }

}
