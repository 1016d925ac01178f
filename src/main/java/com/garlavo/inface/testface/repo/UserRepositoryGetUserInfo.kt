/*
 * Fetches the user's information, suspending until the service call returns.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.UserInfoResponseBean
import com.garlavo.inface.testface.http.UserService

//获取用户信息
suspend fun getUserInfo(service: UserService): BaseData<UserInfoResponseBean> {
    // The service method is named toUserInfo, not getUserInfo, and its BaseData is returned
    // unchanged.
    return service.toUserInfo()
}
