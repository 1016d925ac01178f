/*
 * Collects sex, image path and nickname into a map and passes it to the service's toRegister call,
 * returning the RegisterResponseBean wrapper.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.RegisterResponseBean
import com.garlavo.inface.testface.http.UserService

suspend fun toRegister(
    service: UserService,
    sex: String,
    imgPath: String,
    nickName: String,
): BaseData<RegisterResponseBean> {
    // imgPath is stored under the key img, and nickName under nick_name.
    val map = mapOf(
        "sex" to sex,
        "img" to imgPath,
        "nick_name" to nickName,
    )
    return service.toRegister(map)
}
