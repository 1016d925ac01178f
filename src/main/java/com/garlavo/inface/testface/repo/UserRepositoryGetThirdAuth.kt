/*
 * Fetches the third-party authorization list and returns the service's BaseData of a list without
 * changing it.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.ThirdAuthResponseBean
import com.garlavo.inface.testface.http.UserService

//获取第三方授权列表
suspend fun getThirdAuth(service: UserService): BaseData<List<ThirdAuthResponseBean>> {
    return service.getThirdAuth()
}
