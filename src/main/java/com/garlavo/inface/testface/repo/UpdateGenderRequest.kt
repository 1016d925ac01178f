/*
 * Sends the sex value under the "sex" key to the service's gender update, suspending until it
 * answers.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

internal suspend fun updateGenderRequest(service: UserService, sex: String): BaseData<String> {
    val map = mapOf("sex" to sex)
    return service.updateGender(map)
}
