/*
 * Hands a RequestBody built by the caller straight to the service's toSkindetection call, with no
 * map or changes, and returns its BaseData<String>.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService
import okhttp3.RequestBody

suspend fun toSkindetection(
    service: UserService,
    body: RequestBody,
): BaseData<String> = service.toSkindetection(body)
