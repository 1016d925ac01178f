/*
 * Starts the course identified by cid and returns the service's StartCourseBean result.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.StartCourseBean
import com.garlavo.inface.testface.http.UserService

//开始课程
suspend fun startCourse(service: UserService, cid: String): BaseData<StartCourseBean> {
    // The cid value is passed through as given and is not checked for being empty.
    return service.startCourse(cid)
}
