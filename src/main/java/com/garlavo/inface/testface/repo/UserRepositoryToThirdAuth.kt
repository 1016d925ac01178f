/*
 * Forwards platform, token, id, scope and expiry strings to the service's toThirdAuth call as one
 * seven-entry map and returns its BaseData<Boolean>.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

suspend fun toThirdAuth(
    service: UserService,
    platform: String,
    access_token: String,
    refresh_token: String,
    unionid: String,
    openid: String,
    scope: String,
    expires_in: String,
): BaseData<Boolean> {
    // Each key matches its parameter name, so renaming a parameter leaves the request unchanged,
    // but renaming a key changes it.
    val map = mapOf(
        "platform" to platform,
        "access_token" to access_token,
        "refresh_token" to refresh_token,
        "unionid" to unionid,
        "openid" to openid,
        "scope" to scope,
        "expires_in" to expires_in,
    )
    return service.toThirdAuth(map)
}
