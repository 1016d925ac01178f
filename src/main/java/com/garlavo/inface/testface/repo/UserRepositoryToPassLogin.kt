/*
 * Sends phone and password as a two-entry map through the service's toPassLogin call.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.PassLoginResponseBean
import com.garlavo.inface.testface.http.UserService

suspend fun toPassLogin(service: UserService, phone: String, pass_word: String): BaseData<PassLoginResponseBean> {
    // The keys are phone and pass_word, and mapOf keeps them in insertion order.
    val map = mapOf(
        "phone" to phone,"pass_word" to pass_word
    )
    return service.toPassLogin(map)
}
