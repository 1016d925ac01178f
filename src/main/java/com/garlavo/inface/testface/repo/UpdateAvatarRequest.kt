/*
 * Sends the image URL under the "img_url" key to the service's avatar update and returns its
 * wrapped string.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService

internal suspend fun updateAvatarRequest(service: UserService, img_url: String): BaseData<String> {
    val map = mapOf("img_url" to img_url)
    return service.updateAvatar(map)
}
