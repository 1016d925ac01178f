/*
 * Wraps the app's account, device, skin detection, upload, feedback and course calls on
 * UserService in suspend functions that each return a BaseData result. Every method obtains the
 * service from RetrofitUtil.getService at call time and passes a lambda to executeRequest;
 * upLoadImg instead passes its lambda to executeUpImgRequest. Some lambdas call the service
 * interface directly, while others pass the service first to a same-named helper that takes the
 * remaining arguments. The class has no fields, so its methods share no state here and need no
 * particular call order among themselves.
 */
package com.garlavo.inface.testface.repo

import android.content.Context
import android.net.Uri

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.base.BaseRepository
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
import com.garlavo.inface.testface.http.RetrofitUtil
import com.garlavo.inface.testface.http.UserService

import okhttp3.RequestBody

class UserRepository : BaseRepository() {
    //获取验证码
    suspend fun getSmsCode(phone: String): BaseData<String> {
        // This lookup is repeated in every method, so a change to how the service is obtained has
        // to be made in each of them.
        val service = RetrofitUtil.getService(UserService::class.java)
        // getSmsCode(service, phone) takes two arguments, so it resolves to a different function
        // from this one-argument member and is not a recursive call; the same holds for every
        // helper call below that passes service first.
        return executeRequest { getSmsCode(service, phone) }
    }

    //登录
    suspend fun toLogin(phone: String, smsCode: String): BaseData<LoginResponseBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // phone and smsCode are both Strings passed by position, so swapping them would still
        // compile.
        return executeRequest { toLogin(service, phone, smsCode) }
    }

    //密码登录
    suspend fun toPassLogin(phone: String, pass_word: String): BaseData<PassLoginResponseBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // pass_word goes to the helper exactly as received, and this method does not change it
        // first.
        return executeRequest { toPassLogin(service, phone, pass_word) }
    }

    //重置密码
    suspend fun reSetPass(new_pass: String): BaseData<Boolean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // Only the new password is passed, with no old password or code, and the result is a
        // BaseData<Boolean>.
        return executeRequest { reSetPass(service, new_pass) }
    }
    //设置密码
    suspend fun setPass(new_pass: String): BaseData<Boolean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // Has the same shape as reSetPass and differs only in which helper it calls.
        return executeRequest { setPass(service, new_pass) }
    }

    //变更手机号
    suspend fun reSetPhone(phone: String, smsCode: String): BaseData<Boolean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { reSetPhone(service, phone, smsCode) }
    }

    //临时登录
    suspend fun toTemporaryLogin(phone: String, smsCode: String): BaseData<TemporaryLoginBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { toTemporaryLogin(service, phone, smsCode) }
    }

    //注册
    suspend fun toRegister(sex: String, imgPath: String, nickName: String): BaseData<RegisterResponseBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // The helper receives sex, imgPath and nickName in that order, and since all three are
        // Strings the compiler cannot catch a misordering.
        return executeRequest { toRegister(service, sex, imgPath, nickName) }
    }

    //获取用户信息
    suspend fun getUserInfo(): BaseData<UserInfoResponseBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { getUserInfo(service) }
    }

    //获取第三方授权列表
    suspend fun getThirdAuth(): BaseData<List<ThirdAuthResponseBean>> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // The service interface is called directly with no helper, so the list result type comes
        // straight from UserService.getThirdAuth.
        return executeRequest { service.getThirdAuth() }
    }

    //更新头像
    suspend fun updateAvatar(img_url: String): BaseData<String> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // The result is a BaseData<String>, while the nickname and introduction updates return
        // BaseData<Boolean>, so callers handle each update's result by its own type.
        return executeRequest { updateAvatarRequest(service, img_url) }
    }

    //更新昵称
    suspend fun updateNickName(nickName: String): BaseData<Boolean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { updateNickNameRequest(service, nickName) }
    }

    //更新性别
    suspend fun updateGender(sex: String): BaseData<String> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { updateGenderRequest(service, sex) }
    }

    //更新生日
    suspend fun updateBirth(birth: String): BaseData<String> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { updateBirthRequest(service, birth) }
    }

    //更新地区（包括省市县）
    suspend fun updateArea(province: String, city: String, country: String): BaseData<String> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // The three area parts go to the helper in the order province, city, country, all as
        // Strings.
        return executeRequest { updateAreaRequest(service, province, city, country) }
    }

    //更新个人简介
    suspend fun updateIntroduce(introduce: String): BaseData<Boolean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { updateIntroduceRequest(service, introduce) }
    }

    //获取扩展表列表
    suspend fun getExtraList(pid: String): BaseData<DeviceDetailBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // pid is forwarded unchanged, and despite the method's name the result is a single
        // DeviceDetailBean rather than a list type.
        return executeRequest { service.getExtraList(pid) }
    }

    //获取设备列表
    suspend fun getDeviceList(): BaseData<String> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // The device list arrives as BaseData<String>, so turning it into items is left to the
        // caller.
        return executeRequest { service.getDeviceList() }
    }

    //检查任务状态
    suspend fun toCheckTaskStatus(rid: String): BaseData<Boolean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { service.toCheckTaskStatus(rid) }
    }

    //皮肤检测
    suspend fun toSkindetection(requestBody: RequestBody): BaseData<String> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // The caller builds the whole RequestBody, and this method forwards it untouched, as
        // uploadFiles and uploadSingleFile also do.
        return executeRequest { service.toSkindetection(requestBody) }
    }

    //检查最近一次检测报告
    suspend fun getLastReport(): BaseData<LastReportBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { service.getLastReport() }
    }

    //添加设备
    suspend fun addDevice(did: String, pid: String): BaseData<Boolean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest {
            // The map keys are literal strings, so renaming the Kotlin parameters does not change
            // them; for example, addDevice("d1", "p9") builds mapOf("did" to "d1", "pid" to "p9").
            service.addDevice(
                mapOf(
                    "did" to did,
                    "pid" to pid
                )
            )
        }
    }

    //退出登录
    suspend fun toLoginOut(): BaseData<String> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { service.toLoginOut() }
    }

    //解绑第三方授权列表
    suspend fun toUnThirdAuth(id: String): BaseData<Boolean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // Unbinding goes through the toUnThirdAuthRequest helper rather than calling the service
        // directly.
        return executeRequest { toUnThirdAuthRequest(service, id) }
    }

    //增加第三方授权列表
    suspend fun toThirdAuth(
        platform: String,
        access_token: String,
        refresh_token: String,
        unionid: String,
        openid: String,
        scope: String,
        expires_in: String
    ): BaseData<Boolean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest {
            // All seven values are Strings passed by position, expires_in included, so the order
            // platform, access_token, refresh_token, unionid, openid, scope, expires_in must match
            // the helper's parameters, and a swap would still compile.
            toThirdAuth(
                service, platform,
                access_token, refresh_token, unionid, openid, scope, expires_in
            )
        }
    }

    //第三方登录
    suspend fun toThirdLogin(
        platform: String,
        access_token: String,
        refresh_token: String,
        unionid: String,
        openid: String,
        scope: String,
        expires_in: String
    ): BaseData<WxinInfoBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest {
            // Takes the same seven arguments as toThirdAuth but calls a different helper and
            // returns BaseData<WxinInfoBean>, so the two are not interchangeable.
            toThirdLoginRequest(
                service, platform,
                access_token, refresh_token, unionid, openid, scope, expires_in
            )
        }
    }

    //第三方登录绑定手机号
    suspend fun toLoginOthers(bind_id: String, phone: String, verify_code: String): BaseData<OthersBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest {
            // bind_id is passed ahead of phone and verify_code, and all three are Strings.
            toLoginOthers(
                service, bind_id, phone,
                verify_code
            )
        }
    }

    //获取App更新信息
    suspend fun getAppUpDate(did: String): BaseData<AppUpDateBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { service.getAppUpDate(did) }
    }

    //上传文件键值对
    suspend fun uploadFiles(requestBody: RequestBody): BaseData<UploadImgsBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { service.uploadFiles(requestBody) }
    }

    //上传单个文件
    suspend fun uploadSingleFile(requestBody: RequestBody): BaseData<String> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { service.uploadSingleFile(requestBody) }
    }

    //意见反馈
    suspend fun toFeedBack(img_urls: String, msg: String, keyword: String): BaseData<Boolean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { toFeedBack(service, img_urls, msg, keyword) }
    }

    //上传图片
    suspend fun upLoadImg(context: Context, uri: Uri, userType: String): BaseData<String> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // Only this method uses executeUpImgRequest, and its helper takes context, uri and
        // userType first with the service last, the reverse of the other helpers' argument order.
        return executeUpImgRequest { upLoadImgRequest(context, uri, userType, service) }
    }

    //获取课程
    suspend fun getPageCourse(page_size: Int, page_no: Int): BaseData<PageCourseBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // page_size comes before page_no; for example, getPageCourse(20, 3) passes 20 as the size
        // and 3 as the page number, and because both are Int a swap would compile.
        return executeRequest { service.getPageCourse(page_size, page_no) }
    }
    //获取用户课程课程
    suspend fun getUserCourse(page_size: Int, page_no: Int): BaseData<PageCourseBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // Uses the same paging order as getPageCourse and returns the same PageCourseBean type.
        return executeRequest { service.getUserCourse(page_size, page_no) }
    }
    //获取课程详情
    suspend fun getCourseInfo(cid: String): BaseData<CourseInfoBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        return executeRequest { service.getCourseInfo(cid) }
    }
    //开始课程
    suspend fun startCourse(cid: String): BaseData<StartCourseBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // cid is passed straight to the service, which yields a StartCourseBean.
        return executeRequest { service.startCourse(cid) }
    }
    //上传课程进行时数据
    suspend fun uploadRecord(
        sid: String, sn: Int, cid: String,
        is_last: Int, active: String
    ): BaseData<Int> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // Five values go to the service by position in the order sid, sn, cid, is_last, active; sn
        // and is_last are Int while the rest are String, so the compiler catches some misorderings
        // but not all.
        return executeRequest { service.uploadRecord(sid, sn, cid, is_last, active) }
    }
    //获取课程报告
    suspend fun getPageReport(
        page_size: Int,
        page_no: Int
    ): BaseData<PageReportBean> {
        val service = RetrofitUtil.getService(UserService::class.java)
        // Uses the same page_size-then-page_no order as the course listings and returns a
        // PageReportBean.
        return executeRequest { service.getPageReport(page_size, page_no) }
    }
}
