/*
 * Changes the phone number, sending the new phone together with its SMS code.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

//更改手机号
suspend fun reSetPhone(service: UserService, phone: String, smsCode: String): BaseData<Boolean> {
    // The smsCode argument is stored under the key "verify_code", not "smsCode".
    val map = mapOf("phone" to phone, "verify_code" to smsCode)
    return service.reSetPhone(map)
}
