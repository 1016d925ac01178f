/*
 * Fetches one page of courses, with page_size and page_no passed straight through to the service
 * in that order.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.PageCourseBean
import com.garlavo.inface.testface.http.UserService

//分页获取课程
suspend fun getPageCourse(service: UserService, page_size: Int, page_no: Int): BaseData<PageCourseBean> {
    // No range check is made here, so zero or negative page values reach the service as given.
    return service.getPageCourse(page_size, page_no)
}
