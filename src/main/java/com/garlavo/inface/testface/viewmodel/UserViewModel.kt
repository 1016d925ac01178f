/*
 * Exposes the account, device, skin-report and course requests of UserRepository to the UI, with
 * one LiveData field for each kind of result. Each public method hands a launcher inherited from
 * BaseViewModel two things: the field to use and a lambda that calls the matching repository
 * method. Most methods use launchRequest, while task status, skin detection and image upload each
 * use their own launcher. Some fields are shared by more than one request. Registration also
 * depends on an earlier single-file upload having filled uploadSingleImgData.
 */
package com.garlavo.inface.testface.viewmodel

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garlavo.inface.testface.base.BaseViewModel
import com.garlavo.inface.testface.entity.AppUpDateBean
import com.garlavo.inface.testface.entity.CourseInfoBean
import com.garlavo.inface.testface.entity.DeviceDetailBean
import com.garlavo.inface.testface.entity.LastReportBean
import com.garlavo.inface.testface.entity.LoginResponseBean
import com.garlavo.inface.testface.entity.OthersBean
import com.garlavo.inface.testface.entity.PageCourseBean
import com.garlavo.inface.testface.entity.PageReportBean
import com.garlavo.inface.testface.entity.PassLoginResponseBean
import com.garlavo.inface.testface.entity.RegisterResponseBean
import com.garlavo.inface.testface.entity.StartCourseBean
import com.garlavo.inface.testface.entity.TemporaryLoginBean
import com.garlavo.inface.testface.entity.ThirdAuthResponseBean
import com.garlavo.inface.testface.entity.UploadImgsBean
import com.garlavo.inface.testface.entity.UserInfoResponseBean
import com.garlavo.inface.testface.entity.WxinInfoBean
import com.garlavo.inface.testface.repo.UserRepository
import com.garlavo.inface.testface.util.showToast
import com.garlavo.inface.testface.widget.SingleLiveData
import okhttp3.RequestBody

/**
 * Holds one UserRepository instance, created when the view model is constructed, and routes every
 * request through it; the view model keeps no state of its own beyond the LiveData fields.
 */
class UserViewModel : BaseViewModel() {

    /**
     * This field is private, so the response from getUserSmsCode goes only to this field, and no
     * screen outside the class can observe it.
     */
    private val smsCodeLiveData = MutableLiveData<String>()
    /**
     * Typed as SingleLiveData rather than MutableLiveData, as are registerData, resultWeiXinData
     * and authResultData; observers of these four get the delivery rules of SingleLiveData, not
     * those of plain LiveData.
     */
    val loginData= SingleLiveData<LoginResponseBean>()//登录
    val passLoginData= MutableLiveData<PassLoginResponseBean>()//密码登录
    val registerData= SingleLiveData<RegisterResponseBean>()//注册
    val mUserInfo = MutableLiveData<UserInfoResponseBean>()
    val nickNameLiveData = MutableLiveData<Boolean>()
    val resultCommonLiveData = MutableLiveData<Boolean>()
    val addDeviceLiveData = MutableLiveData<Boolean>()
    /**
     * Shared by updateGender, updateBirth, updateArea and updateAvatar. A screen that sends more
     * than one of these requests sees all their results on this one field and must track which
     * request it sent.
     */
    val resultLiveData = MutableLiveData<String>()
    /**
     * Shared by getDeviceList and toLoginOut, so a logout result lands on the same field that the
     * device list uses.
     */
    val deviceLiveData = MutableLiveData<String>()
    val deviceDetailBean = MutableLiveData<DeviceDetailBean>()
    val resultWeiXinData= SingleLiveData<WxinInfoBean>()
    val othersLoginData= MutableLiveData<OthersBean>()
    val feedBackData= MutableLiveData<Boolean>()
    val thirdAuthData= MutableLiveData<List<ThirdAuthResponseBean>>()
    val authResultData= SingleLiveData<Boolean>()
    val unAuthResultData= MutableLiveData<Boolean>()
    val temporaryLoginData= MutableLiveData<TemporaryLoginBean>()
    val reSetPhoneData= MutableLiveData<Boolean>()
    val reSetPassData= MutableLiveData<Boolean>()
    val setPassData= MutableLiveData<Boolean>()
    val appUpdata= MutableLiveData<AppUpDateBean>()
    val uploadImgsData= MutableLiveData<UploadImgsBean>()
    val lastReportData= MutableLiveData<LastReportBean>()
    val skinDetectionData= MutableLiveData<String>()
    val checkTaskStatusData= MutableLiveData<Boolean>()
    val pageCourseData= MutableLiveData<PageCourseBean>()
    val userCourseData= MutableLiveData<PageCourseBean>()
    val courseInfoData= MutableLiveData<CourseInfoBean>()
    val startCourseData= MutableLiveData<StartCourseBean>()
    val uploadRecordData= MutableLiveData<Int>()
    val pageReportData= MutableLiveData<PageReportBean>()

    //创建仓库变量
    private val mUserRepo = UserRepository()
    /**
    获取验证码
     * */
    fun getUserSmsCode(phone: String="") {
        // Every parameter defaults to an empty string, so calling with no arguments sends an empty
        // phone value to the repository.
        launchRequest(
            userData = smsCodeLiveData,
            startRequest = { mUserRepo.getSmsCode(phone) }
        )
    }
    /**
    验证码登录
     * */
    fun getUserLogin(context: Context,phone: String="",smsCode:String="") {
        launchRequest(
            userData = loginData,
            startRequest = { mUserRepo.toLogin(phone,smsCode) }
        )
    }
    /**
    密码登录
     * */
    fun toPassLogin(context: Context,phone: String="",pass_word: String="") {
        launchRequest(
            userData = passLoginData,
            startRequest = { mUserRepo.toPassLogin(phone,pass_word) }
        )
    }
    /**
    重置密码
     * */
    fun reSetPass(context: Context,new_pass: String="") {
        launchRequest(
            userData = reSetPassData,
            startRequest = { mUserRepo.reSetPass(new_pass) }
        )
    }
    /**
    设置密码
     * */
    fun setPass(context: Context,new_pass: String="") {
        launchRequest(
            userData = setPassData,
            startRequest = { mUserRepo.setPass(new_pass) }
        )
    }
    /**
    重置手机号
     * */
    fun reSetPhone(context: Context,phone: String="",smsCode: String="") {
        launchRequest(
            userData = reSetPhoneData,
            startRequest = { mUserRepo.reSetPhone(phone, smsCode) }
        )
    }
    /**
    临时登录
     * */
    fun toTemporaryLogin(context: Context,phone: String="",smsCode: String="") {
        launchRequest(
            userData = temporaryLoginData,
            startRequest = { mUserRepo.toTemporaryLogin(phone, smsCode) }
        )
    }
    /**
    点击注册
     * */
    fun toRegister(context: Context,sex: String, imgPath: String,nickName: String) {
        // TextUtils.isEmpty is true for both null and "", so registration is blocked until
        // uploadSingleFile has put a non-empty value into uploadSingleImgData; in that case only a
        // toast is shown and no request is launched.
        if (TextUtils.isEmpty(uploadSingleImgData.value)){
            showToast(context,"请上传头像")
        }else{
            // The avatar sent on registration is read from uploadSingleImgData at the moment the
            // lambda runs, converted with toString, rather than taken from a parameter.
            launchRequest(
                userData = registerData,
                startRequest = { mUserRepo.toRegister(sex, uploadSingleImgData.value.toString(), nickName) }
            )
        }
    }
    /**
    获取用户信息
     * */
    fun getUserInfo() {
        launchRequest(
            userData = mUserInfo,
            startRequest = { mUserRepo.getUserInfo() }
        )
    }
    /**
    获取三方信息
     * */
    fun getThirdAuth() {
        launchRequest(
            userData = thirdAuthData,
            startRequest = { mUserRepo.getThirdAuth() }
        )
    }
    /**
    修改昵称
     * */
    fun updateNickName(nickName: String="") {
        launchRequest(
            userData = nickNameLiveData,
            startRequest = { mUserRepo.updateNickName(nickName) }
        )
    }

    /**
    修改性别
     * */
    fun updateGender(sex: String="") {
        launchRequest(
            userData = resultLiveData,
            startRequest = { mUserRepo.updateGender(sex) }
        )
    }

    /**
    设置生日
     * */
    fun updateBirth(birth: String="") {
        launchRequest(
            userData = resultLiveData,
            startRequest = { mUserRepo.updateBirth(birth) }
        )
    }

    /**
    修改地区
     * */
    fun updateArea(province: String,city:String,country:String) {
        launchRequest(
            userData = resultLiveData,
            startRequest = { mUserRepo.updateArea(province,city,country) }
        )
    }

    /**
    修改个人简介
     * */
    fun updateIntroduce(introduce: String) {
        launchRequest(
            userData = resultCommonLiveData,
            startRequest = { mUserRepo.updateIntroduce(introduce) }
        )
    }

    /**
    获取设备列表
     * */
    fun getDeviceList() {
        launchRequest(
            userData = deviceLiveData,
            startRequest = { mUserRepo.getDeviceList() }
        )
    }
    /**
    获取任务状态
     * */
    fun toCheckTaskStatus(rid: String) {
        // Uses launchStatusRequest instead of launchRequest, and posts into the Boolean field
        // checkTaskStatusData; rid is passed by name to the repository.
        launchStatusRequest(
            userData = checkTaskStatusData,
            startRequest = { mUserRepo.toCheckTaskStatus(rid=rid) }
        )
    }
    /**皮肤检测 */
    fun toSkindetection(requestBody: RequestBody) {
        // Uses launchSkinDetectionRequest. The caller builds the multipart or other RequestBody,
        // and this method passes it to the repository unchanged.
        launchSkinDetectionRequest(
            userData = skinDetectionData,
            startRequest = { mUserRepo.toSkindetection(requestBody=requestBody) }
        )
    }
    /**最后一次报告 */
    fun getLastReport() {
        // Passes showLoading = false, so fetching the last report asks the launcher not to show
        // its loading indicator. Calls that omit the argument get launchRequest's default.
        launchRequest(
            showLoading = false,
            userData = lastReportData,
            startRequest = { mUserRepo.getLastReport() }
        )
    }

    /**
    获取设备详情
     * */
    fun getExtraList(pid: String) {
        launchRequest(
            userData = deviceDetailBean,
            startRequest = { mUserRepo.getExtraList(pid) }
        )
    }

    /**
    添加设备
     * */
    fun addDevice(did: String,pid:String) {
        launchRequest(
            userData = addDeviceLiveData,
            startRequest = { mUserRepo.addDevice(did, pid) }
        )
    }

    /**
    登出
     * */
    fun toLoginOut() {
        // Logout reports into deviceLiveData, the same field as the device list.
        launchRequest(
            userData = deviceLiveData,
            startRequest = { mUserRepo.toLoginOut() }
        )
    }

    /**
    解除第三方登录绑定
     * */
    fun toUnThirdAuth(id: String){
        launchRequest(
            userData = unAuthResultData,
            startRequest = { mUserRepo.toUnThirdAuth(id) }
        )
    }

    /**
    绑定第三方登录
     * */
    fun toThirdAuth(platform: String?,access_token: String?,refresh_token: String,union: String?,openid: String?,scope: String?,expires_in: String?){
        // Nullable SDK values are turned into empty strings with orEmpty before reaching the
        // repository. For example, openid = null is sent as "". refresh_token is non-null and is
        // passed through as given.
        launchRequest(
            userData = authResultData,
            startRequest = { mUserRepo.toThirdAuth(platform.orEmpty(), access_token.orEmpty(), refresh_token, union.orEmpty(), openid.orEmpty(), scope.orEmpty(), expires_in.orEmpty()) }
        )
    }

    /**
    第三方登录
     * */
    fun toThirdLogin(platform: String?,access_token: String?,refresh_token: String,union: String?,openid: String?,scope: String?,expires_in: String?){
        // Same orEmpty handling as toThirdAuth, but the result goes to resultWeiXinData instead of
        // authResultData.
        launchRequest(
            userData = resultWeiXinData,
            startRequest = { mUserRepo.toThirdLogin(platform.orEmpty(), access_token.orEmpty(), refresh_token, union.orEmpty(), openid.orEmpty(), scope.orEmpty(), expires_in.orEmpty()) }
        )
    }

    /**
    第三方登录完成后，需要绑定手机号,再登录
     * */
    fun toLoginOthers(bind_id: String,phone: String,verify_code: String){
        // bind_id comes from the earlier third-party login result; phone and verify_code come from
        // the SMS flow started by getUserSmsCode.
        launchRequest(
            userData = othersLoginData,
            startRequest = { mUserRepo.toLoginOthers(bind_id, phone, verify_code) }
        )
    }
    /**
    批量上传图片
     * */
    fun uploadFiles(body: RequestBody) {
        // The whole batch goes in one RequestBody, and the response goes to uploadImgsData.
        launchRequest(
            userData = uploadImgsData,
            startRequest = { mUserRepo.uploadFiles(body) }
        )
    }
    /**
    单文件上传图片
     * */
    fun uploadSingleFile(body: RequestBody) {
        // This is the upload whose result toRegister later reads from uploadSingleImgData, so it
        // must run and complete before registration can proceed.
        launchRequest(
            userData = uploadSingleImgData,
            startRequest = { mUserRepo.uploadSingleFile(body) }
        )
    }
    /**
    意见反馈
     * */
    fun toFeedBack(img_urls: String,msg: String,keyword: String){
        launchRequest(
            userData = feedBackData,
            startRequest = { mUserRepo.toFeedBack(img_urls, msg, keyword) }
        )
    }
    /**
    获取版本更新信息
     * */
    fun getAppUpDate(did: String){
        launchRequest(
            userData = appUpdata,
            startRequest = { mUserRepo.getAppUpDate(did) }
        )
    }
    /**
     * 更新头像
     */
    fun updateAvatar(imgPath: String) {
        launchRequest(
            userData = resultLiveData,
            startRequest = { mUserRepo.updateAvatar(imgPath) }
        )
    }

    /**
     * Kotlin allows a property and a function to share the name upLoadImg. The property holds the
     * upload result, and the function below starts the upload.
     */
    val upLoadImg=MutableLiveData<String>()
    /**
     * Although declared after the methods, it is initialised during construction like the fields
     * above, so it exists before toRegister or uploadSingleFile can be called.
     */
    val uploadSingleImgData=MutableLiveData<String>()
    /**
    上传图片
     * */
    fun upLoadImg(context: Context,uri: Uri,userType:String) {
        // Uses launchUpImgRequest, and hands the repository the Context and the content Uri
        // together with userType.
        launchUpImgRequest(
            userData = upLoadImg,
            startRequest = { mUserRepo.upLoadImg(context,uri,userType) }
        )
    }

    /**
    获取课程列表
     * */
    fun getPageCourse(page_size: Int,page_no:Int,isShow:Boolean=true) {
        // isShow is forwarded as showLoading. A paged list can call with isShow = false, for
        // example when loading page_no 2, so that no loading indicator appears.
        launchRequest(
            showLoading = isShow,
            userData = pageCourseData,
            startRequest = { mUserRepo.getPageCourse(page_size, page_no) }
        )
    }
    /**
    获取用户课程列表
     * */
    fun getUserCourse(page_size: Int,page_no:Int) {
        launchRequest(
            userData = userCourseData,
            startRequest = { mUserRepo.getUserCourse(page_size, page_no) }
        )
    }
    /**
    获取用户课程详情
     * */
    fun getCourseInfo(cid: String) {
        // The only request here with an error callback: failures are posted to courseErrorLiveData
        // with postValue, which LiveData allows from any thread.
        launchRequest(
            userData = courseInfoData,
            error = { courseErrorLiveData.postValue(it) },
            startRequest = { mUserRepo.getCourseInfo(cid) }
        )
    }
    /**
    开始课程
     * */
    fun startCourse(cid: String) {
        launchRequest(
            userData = startCourseData,
            startRequest = { mUserRepo.startCourse(cid) }
        )
    }
    /**
    上报课程记录
     * */
    fun uploadRecord(sid: String,sn:Int,cid:String,is_last:Int,active:String) {
        // Runs with showLoading = false. sn and is_last are passed as Int values unchanged, for
        // example sn = 3 and is_last = 1 for a final record.
        launchRequest(
            showLoading = false,
            userData = uploadRecordData,
            startRequest = { mUserRepo.uploadRecord(sid, sn, cid, is_last,active) }
        )
    }
    /**
    获取分析报告
     * */
    fun getPageReport(page_size: Int,page_no: Int) {
        // page_size and page_no are forwarded as given; the page data arrives in pageReportData.
        launchRequest(
            userData = pageReportData,
            startRequest = { mUserRepo.getPageReport(page_size, page_no) }
        )
    }
}
