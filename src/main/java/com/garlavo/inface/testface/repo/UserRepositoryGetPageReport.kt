/*
 * Fetches one page of reports, with page_size and page_no passed straight through to the service
 * in that order.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.PageReportBean
import com.garlavo.inface.testface.http.UserService

//分页获取报告
suspend fun getPageReport(service: UserService, page_size: Int, page_no: Int): BaseData<PageReportBean> {
    // No range check is made here, so zero or negative page values reach the service as given.
    return service.getPageReport(page_size, page_no)
}
