/*
 * Puts the bind id, phone and verification code into one map and sends it to the service,
 * returning an OthersBean wrapper.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.OthersBean
import com.garlavo.inface.testface.http.UserService

suspend fun toLoginOthers(
    service: UserService,
    bind_id: String,
    phone: String,
    verify_code: String,
): BaseData<OthersBean> {
    val map = mapOf(
        "bind_id" to bind_id,
        "phone" to phone,
        "verify_code" to verify_code,
    )
    // The map goes to toThirdLogin, even though this function is named toLoginOthers.
    return service.toThirdLogin(map)
}
