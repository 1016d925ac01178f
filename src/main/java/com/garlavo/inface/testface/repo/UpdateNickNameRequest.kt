/*
 * Sends nickName under the "nick_name" key to the service's nickname update and returns its
 * boolean result.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

internal suspend fun updateNickNameRequest(service: UserService, nickName: String): BaseData<Boolean> {
    val map = mapOf("nick_name" to nickName)
    return service.updateNickName(map)
}
