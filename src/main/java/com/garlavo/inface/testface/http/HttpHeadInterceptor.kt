/*
 * Rebuilds each outgoing request from a Request.Builder handed to addAuthorization, then passes
 * the rebuilt request down the OkHttp chain.
 */
package com.garlavo.inface.testface.http

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HttpHeadInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 添加新的都要求
        val builder = request.newBuilder()
        // Any header set on this builder reaches the request built next.
        addAuthorization(builder)
        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }

    /**
     * 添加请求头
     *
     * @param builder builder
     */
    private fun addAuthorization(builder: Request.Builder) {
    }
}
