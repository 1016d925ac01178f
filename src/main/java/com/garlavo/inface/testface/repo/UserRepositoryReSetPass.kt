/*
 * Changes the password by handing the new value to the service's reSetPass.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

//修改密码
suspend fun reSetPass(service: UserService, new_pass: String): BaseData<Boolean> {
    // The password travels under the map key "new_pass" and is not checked here.
    val map = mapOf("new_pass" to new_pass)
    return service.reSetPass(map)
}
