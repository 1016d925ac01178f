/*
 * Puts the image URLs, message and keyword into one map and sends it through the service's
 * toFeedBack call, returning its BaseData<Boolean>.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

suspend fun toFeedBack(
    service: UserService,
    img_urls: String,
    msg: String,
    keyword: String
): BaseData<Boolean> {
    // Values are stored as given, including empty strings.
    val map = mapOf(
        "img_urls" to img_urls,
        "msg" to msg,
        "keyword" to keyword,
    )
    return service.toFeedBack(map)
}
