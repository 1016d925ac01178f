/*
 * Requests an SMS verification code for a phone number through the service.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

//获取短信验证码
suspend fun getSmsCode(service: UserService, phone: String): BaseData<String> {
    // The service takes a one-entry map keyed "phone", and the number is not checked first.
    val map = mapOf("phone" to phone)
    return service.getSmsCode(map)
}
