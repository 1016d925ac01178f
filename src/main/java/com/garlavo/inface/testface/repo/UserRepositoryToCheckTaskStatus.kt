/*
 * Forwards rid to the service's toCheckTaskStatus and returns its BaseData<Boolean> result
 * unchanged.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

suspend fun toCheckTaskStatus(service: UserService, rid: String): BaseData<Boolean> {
    return service.toCheckTaskStatus(rid)
}
