/*
 * Sends the text under the "introduce" key to the service's introduce update and returns its
 * boolean result.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

internal suspend fun updateIntroduceRequest(service: UserService, introduce: String): BaseData<Boolean> {
    val map = mapOf("introduce" to introduce)
    return service.updateIntroduce(map)
}
