/*
 * Fetches the latest report by suspending on the service call and returning its BaseData
 * unchanged.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.LastReportBean
import com.garlavo.inface.testface.http.UserService

//获取最新的一场报告
suspend fun getLastReport(service: UserService): BaseData<LastReportBean> {
    return service.getLastReport()
}
