/*
 * Declares the REST endpoints that Retrofit turns into calls when RetrofitUtil.getService is given
 * this interface. Most methods are suspend functions returning the decoded BaseData wrapper
 * directly. uploadFile and downLoadFile instead return RxJava3 Observables, which is why
 * RetrofitUtil registers both the Gson converter and the RxJava3 call adapter. Request bodies come
 * as Map values serialised to JSON by Gson, as raw RequestBody payloads passed through as built,
 * or as form and multipart parts. Every call goes through the shared client's header, 401 and
 * logging interceptors.
 */
package com.garlavo.inface.testface.http

import com.garlavo.inface.testface.base.BaseData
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

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface UserService {

    /**
     * 获取验证码
     */
    @POST("/api/user/send_code")
    suspend fun getSmsCode(@Body map: Map<String, String>): BaseData<String>

    /**
     * 手机验证码登陆
     */
    @POST("/api/user/phone_login")
    suspend fun toLogin(@Body map: Map<String, String>): BaseData<LoginResponseBean>

    /**
     * 账号密码登陆
     */
    @POST("/api/user/login")
    suspend fun toPassLogin(@Body map: Map<String, String>): BaseData<PassLoginResponseBean>

    /**
     * 账号密码注册
     */
    @POST("/api/user/register")
    suspend fun toRegister(@Body map: Map<String, String>): BaseData<RegisterResponseBean>

    /**
     * 登出
     */
    @POST("/api/user/login_out")
    suspend fun toLoginOut(): BaseData<String>

    /**
     * 获取应用更新信息
     */
    @GET("/api/file/app_update")
    suspend fun getAppUpDate(@Query("did") did: String): BaseData<AppUpDateBean>

    /**
     * 用户信息
     */
    @GET("/api/user/info")
    suspend fun toUserInfo(): BaseData<UserInfoResponseBean>

    /**
     * 上传菜单
     */
    @Multipart
    @POST("/api/file/img_upload")
    fun uploadFile(@Part image: List<MultipartBody.Part>): Observable<BaseData<String>>

    /**
     * 第三方免登陆权限校验
     */
    @POST("/api/user/third_auth")
    suspend fun toThirdAuth(@Body map: Map<String, String>): BaseData<Boolean>

    /**
     * 设备清单
     */
    @GET("/api/dve/device_list")
    suspend fun getDeviceList(): BaseData<String>

    /**
     * 获取版本列表
     */
    @GET("/api/dve/product_extra_list")
    suspend fun getExtraList(@Query("pid") pid: String): BaseData<DeviceDetailBean>

    /**
     * 取消第三方免登陆权限校验
     */
    @POST("/api/user/unbind_auth")
    suspend fun toUnThirdAuth(@Body map: Map<String, String>): BaseData<Boolean>

    /**
     * 获取第三方列表
     */
    @GET("/api/user/get_third_auth")
    suspend fun getThirdAuth(): BaseData<List<ThirdAuthResponseBean>>

    /**
     * 添加设备
     */
    @POST("/api/dve/add_device")
    suspend fun addDevice(@Body map: Map<String, String>): BaseData<Boolean>

    /**
     * 进入直播课
     */
    @GET("/api/user/start_course")
    suspend fun startCourse(@Query("cid") cid: String): BaseData<StartCourseBean>

    /**
     * 进入待开始直播课
     */
    @GET("/api/user/course_info")
    suspend fun getCourseInfo(@Query("cid") cid: String): BaseData<CourseInfoBean>

    /**
     * 提交用户心跳包
     */
    @FormUrlEncoded
    @POST("/api/user/upload_record")
    suspend fun uploadRecord(
        @Field("sid") sid: String,
        @Field("sn") sn: Int,
        @Field("cid") cid: String,
        @Field("is_last") is_last: Int,
        @Field("active") active: String,
    ): BaseData<Int>

    /**
     * 完成直播课（心跳包获取）
     */
    @GET("/api/user/check_task_status")
    suspend fun toCheckTaskStatus(@Query("rid") rid: String): BaseData<Boolean>

    /**
     * 保存报告所见图片（心跳包获取）
     */
    @POST("/api/file/imgs_upload")
    suspend fun uploadFiles(@Body body: RequestBody): BaseData<UploadImgsBean>

    /**
     * 保存背景等图片
     */
    @POST("/api/file/img_upload")
    suspend fun uploadSingleFile(@Body body: RequestBody): BaseData<String>

    /**
     * 皮肤检测表单保存
     */
    @POST("/api/user/skin_detection")
    suspend fun toSkindetection(@Body body: RequestBody): BaseData<String>

    /**
     * 获取课程
     */
    @GET("/api/user/page_course")
    suspend fun getPageCourse(
        @Query("page_size") page_size: Int,
        @Query("page_no") page_no: Int
    ): BaseData<PageCourseBean>

    /**
     * 我的课程
     */
    @GET("/api/user/user_course")
    suspend fun getUserCourse(
        @Query("page_size") page_size: Int,
        @Query("page_no") page_no: Int
    ): BaseData<PageCourseBean>

    /**
     * 获取历史报告
     */
    @GET("/api/user/page_report")
    suspend fun getPageReport(
        @Query("page_size") page_size: Int,
        @Query("page_no") page_no: Int
    ): BaseData<PageReportBean>

    /**
     * 获取最新的报告信息
     */
    @GET("/api/user/get_last_report")
    suspend fun getLastReport(): BaseData<LastReportBean>

    /**
     * 更新头像
     */
    @POST("/api/user/update_avatar")
    suspend fun updateAvatar(@Body map: Map<String, String>): BaseData<String>

    /**
     * 更新用户昵称
     */
    @POST("/api/user/update_nick")
    suspend fun updateNickName(@Body map: Map<String, String>): BaseData<Boolean>

    /**
     * 更新用户性别
     */
    @POST("/api/user/update_sex")
    suspend fun updateGender(@Body map: Map<String, String>): BaseData<String>

    /**
     * 更新用户生日
     */
    @POST("/api/user/update_birth")
    suspend fun updateBirth(@Body map: Map<String, String>): BaseData<String>

    /**
     * 更新用户地区
     */
    @POST("/api/user/update_regional")
    suspend fun updateArea(@Body map: Map<String, String>): BaseData<String>

    /**
     * 更新用户简介
     */
    @POST("/api/user/update_introduce")
    suspend fun updateIntroduce(@Body map: Map<String, String>): BaseData<Boolean>

    /**
     * 更换手机号码
     */
    @POST("/api/user/reset_phone")
    suspend fun reSetPhone(@Body map: Map<String, String>): BaseData<Boolean>

    /**
     * 提交意见反馈
     */
    @POST("/api/user/add_feedback")
    suspend fun toFeedBack(@Body map: Map<String, String>): BaseData<Boolean>

    /**
     * 修改密码
     */
    @POST("/api/user/reset_pass")
    suspend fun reSetPass(@Body map: Map<String, String>): BaseData<Boolean>

    /**
     * 初次登陆设置密码
     */
    @POST("/api/user/set_pass")
    suspend fun setPass(@Body map: Map<String, String>): BaseData<Boolean>

    /**
     * 临时Token登录（连续录音使用）
     */
    @POST("/api/user/temporary_phone_login")
    suspend fun toTemporaryLogin(@Body map: Map<String, String>): BaseData<TemporaryLoginBean>

    /**
     * 大文件下载
     */
    @GET
    @Streaming
    fun downLoadFile(@Url url: String?): Observable<ResponseBody>

    /**
     * 登录后后绑定微信
     */
    @POST("/api/user/check_third_bind")
    suspend fun toWeChatBind(@Body map: Map<String, String>): BaseData<WxinInfoBean>

    /**
     * 三方登录
     */
    @POST("/api/user/third_login")
    suspend fun toThirdLogin(@Body map: Map<String, String>): BaseData<OthersBean>
}
