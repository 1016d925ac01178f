/*
 * Sends phone and verification code through the service's toTemporaryLogin call and returns a
 * TemporaryLoginBean wrapper.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.TemporaryLoginBean
import com.garlavo.inface.testface.http.UserService

suspend fun toTemporaryLogin(
    service: UserService,
    phone: String,
    smsCode: String,
): BaseData<TemporaryLoginBean> {
    // This map has the same keys as the one in toLogin, so the two requests differ only in the
    // service method they call.
    val map = mapOf(
        "phone" to phone,
        "verify_code" to smsCode,
    )
    return service.toTemporaryLogin(map)
}
