/*
 * Calls the service's toLoginOut with no arguments and returns its BaseData<String> unchanged.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

suspend fun toLoginOut(service: UserService): BaseData<String> {
    return service.toLoginOut()
}
