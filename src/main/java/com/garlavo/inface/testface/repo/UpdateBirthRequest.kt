/*
 * Sends the birth value under the "birth" key to the service's birth update, suspending until it
 * answers.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

internal suspend fun updateBirthRequest(service: UserService, birth: String): BaseData<String> {
    val map = mapOf("birth" to birth)
    return service.updateBirth(map)
}
