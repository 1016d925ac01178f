/*
 * Wraps the single id under the "_id" key and sends it to the service's unbind call.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

internal suspend fun toUnThirdAuthRequest(service: UserService, id: String): BaseData<Boolean> {
    val map = mapOf("_id" to id)
    return service.toUnThirdAuth(map)
}
