/*
 * Builds a multipart form from the content at a Uri plus a usage tag. It returns the service's
 * upload as an Observable whose subscription runs on the IO scheduler.
 */
package com.garlavo.inface.testface.repo

import android.content.Context
import android.net.Uri
import com.garlavo.inface.testface.base.BaseData
import com.garlavo.inface.testface.http.UserService
import com.garlavo.inface.testface.util.InputStreamRequestBody
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody

internal fun upLoadImgRequest(
    context: Context,
    uri: Uri,
    userType: String,
    service: UserService
): Observable<BaseData<String>>{
    // The file body is built from the content resolver and the given uri.
    val requestBody = InputStreamRequestBody(
        MultipartBody.FORM,
        context.contentResolver,
        uri
    )
    // Only the parts list leaves the builder, so its FORM type is not passed on. The file part is
    // always named avatar.jpg, whatever the uri holds.
    val parts = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart(
            "img_file",
            "avatar.jpg",
            requestBody
        ).addFormDataPart("use", userType)
        .build().parts
    return service.uploadFile(parts).subscribeOn(Schedulers.io())
}
