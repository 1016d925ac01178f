/*
 * Passes a prebuilt request body straight to the service's multi-file upload. Nothing is added
 * here, so the caller must assemble the whole body.
 */
package com.garlavo.inface.testface.repo

import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.entity.UploadImgsBean
import com.garlavo.inface.testface.http.UserService
import okhttp3.RequestBody

internal suspend fun uploadFilesRequest(service: UserService, body: RequestBody): BaseData<UploadImgsBean> {
    return service.uploadFiles(body)
}
