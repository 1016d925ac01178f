/*
 * Packs province, city and country into one map and sends it through the service's area update,
 * suspending until it returns.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

internal suspend fun updateAreaRequest(service: UserService, province: String,
                                       city: String, country: String): BaseData<String> {
    val map = mapOf(
        "province" to province,
        "city" to city,
        "country" to country
    )
    return service.updateArea(map)
}
