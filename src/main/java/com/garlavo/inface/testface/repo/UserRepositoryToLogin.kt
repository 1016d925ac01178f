/*
 * Builds a map of phone and verification code and sends it through the service's toLogin call,
 * returning the LoginResponseBean wrapper.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.LoginResponseBean
import com.garlavo.inface.testface.http.UserService

suspend fun toLogin(
    service: UserService,
    phone: String,
    smsCode: String,
): BaseData<LoginResponseBean> {
    // smsCode is stored under the key verify_code, not under its parameter name.
    val map = mapOf(
        "phone" to phone,
        "verify_code" to smsCode,
    )
    return service.toLogin(map)
}
