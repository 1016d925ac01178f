/*
 * Sets a password using the same "new_pass" map as reSetPass.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

//设置密码
suspend fun setPass(service: UserService, new_pass: String): BaseData<Boolean> {
    val map = mapOf("new_pass" to new_pass)
    // The only difference from reSetPass is that this calls setPass on the service.
    return service.setPass(map)
}
