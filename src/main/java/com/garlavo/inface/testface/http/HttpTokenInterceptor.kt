/*
 * Watches every response on the OkHttp chain. A 401 status clears the stored visitor and app
 * tokens and restarts the app at MainHeadActivity with a tokenMsg extra, while the response itself
 * is still returned unchanged to the caller.
 */
package com.garlavo.inface.testface.http

import android.content.Intent

import com.garlavo.inface.testface.MyApplication
import com.garlavo.inface.testface.activity.MainHeadActivity
import com.garlavo.inface.testface.util.ShareUtil

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class HttpTokenInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Runs after proceed, so it sees the server's status code.
        parseAuthError(response)
        return response
    }

    private fun parseAuthError(response: Response) {
        when (response.code) {
            401 -> {
                // Blank values here are what RetrofitUtil.getService loads into the request
                // headers afterwards.
                ShareUtil.putString("token_visitor", "")
                ShareUtil.putString("app_token", "")
                //跳转到首页
                MyApplication.getApplication().startActivity(
                    Intent(
                        MyApplication.getApplication(),
                        MainHeadActivity::class.java
                    )
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("tokenMsg", true)
                )
            }
        }
    }
}
