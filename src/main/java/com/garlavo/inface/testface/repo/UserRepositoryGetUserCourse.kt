/*
 * Fetches one page of the user's own courses, using the same PageCourseBean type as getPageCourse.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.PageCourseBean
import com.garlavo.inface.testface.http.UserService

//分页获取用户的课程
suspend fun getUserCourse(service: UserService, page_size: Int, page_no: Int): BaseData<PageCourseBean> {
    // This calls getUserCourse on the service, not getPageCourse, and passes the paging values
    // through unchecked.
    return service.getUserCourse(page_size, page_no)
}
