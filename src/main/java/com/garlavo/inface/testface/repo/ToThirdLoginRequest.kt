/*
 * Gathers the third-party login tokens and ids into one map of string fields and passes it to the
 * service's WeChat bind call. The function suspends until that call completes and then returns the
 * wrapped login info.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.WxinInfoBean
import com.garlavo.inface.testface.http.UserService

internal suspend fun toThirdLoginRequest(service: UserService, platform: String,
                                        access_token: String, refresh_token: String,
                                        unionid: String, openid: String,
                                        scope: String, expires_in: String): BaseData<WxinInfoBean> {
    // Every key here is a fixed field name, and each value is passed on exactly as given.
    val map = mapOf(
        "platform" to platform,
        "access_token" to access_token,
        "refresh_token" to refresh_token,
        "unionid" to unionid,
        "openid" to openid,
        "scope" to scope,
        "expires_in" to expires_in
    )
    return service.toWeChatBind(map)
}
