/*
 * Owns the app's single Retrofit instance and shared OkHttp client, plus the token, version and
 * user-agent values its header interceptor stamps on every request. Callers must run init, which
 * captures the context and loads stored values, then initRetrofit, before getService. getService
 * refreshes the tokens from ShareUtil storage and returns a Retrofit proxy. Requests then pass
 * through the header interceptor, HttpTokenInterceptor's 401 handling and a header-level logger,
 * in that order.
 */
package com.garlavo.inface.testface.http

import android.content.Context
import android.util.Log
import android.webkit.WebSettings

import androidx.lifecycle.MutableLiveData

import com.garlavo.inface.testface.util.AppUtils
import com.garlavo.inface.testface.util.ShareUtil

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

private const val TAG = "log"

object RetrofitUtil {
    lateinit var context: Context
    /**
     * Stays null until initRetrofit builds it, which getService checks.
     */
    private var mRetrofit: Retrofit? = null

    var token = MutableLiveData<String>()
    var token_temporary: String = ""
    var token_visitor = MutableLiveData<String>()
    var appVersion: String = ""
    var appVersionCode: String = ""
    var userAgent: String = ""

    // 构造OkHttpClient
    private val mOkClient = OkHttpClient.Builder()
        .callTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        //设置失败重连
        .retryOnConnectionFailure(true)
        .followRedirects(false)
        //自定义的拦截器，用于设置头部信息
        .addInterceptor(Interceptor { chain: Interceptor.Chain ->
            val newRequest: Request = chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .header("PName", "inface")
                .header("Version", appVersion)
                .header("Version-Code", appVersionCode)
                .header("Nonce", (System.currentTimeMillis() / 1000).toString())
                .header("Timestamp", (System.currentTimeMillis() / 1000).toString())
                .header("AppToken", token.value.toString())
                .header("AppTokenTemporary", token_temporary)
                .header("AppTokenVisitor", token_visitor.value.toString())
                .build()
            // Headers are read from this object's fields at send time, so later token changes
            // apply to the next call. An unset LiveData gives the text null through toString.
            // Nonce and Timestamp carry the same whole-second value, e.g. 12345678 ms becomes
            // 12345. The logger is added after this interceptor, so it sees these headers.
            chain.proceed(newRequest)
        })
        .addInterceptor(HttpTokenInterceptor())
        //日志拦截器
        .addInterceptor(HttpLoggingInterceptor { message: String ->
            Log.d(TAG, "log: $message")
        }.setLevel(HttpLoggingInterceptor.Level.HEADERS).apply {
            // 日志中隐藏令牌
            redactHeader("AppToken")
            redactHeader("AppTokenTemporary")
            // At HEADERS level no request or response body (credentials, returned tokens) is
            // logged, and these three header values are hidden.
            redactHeader("AppTokenVisitor")
        })
        .build()

    /**
     * 初始化
     *
     * @return this
     */
    fun init(context: Context, ): RetrofitUtil {
        // Keeping the application context avoids holding an Activity in this process-wide object.
        this.context = context.applicationContext
        token.value = ShareUtil.getString("app_token", context).toString()
        token_temporary = ShareUtil.getString("token_temporary", context).toString()
        token_visitor.value = ShareUtil.getString("token_visitor", context).toString()
        // A version name of 1.2.0 becomes V1.2.0.
        appVersion = "V" + AppUtils.getVersionName(context)
        appVersionCode = AppUtils.getVersionCode(context).toString()

        userAgent = WebSettings.getDefaultUserAgent(context)
        return this
    }

    /**
     * MutableLiveData.value may only be set on the main thread, so this and init, initRetrofit and
     * getService must be called there.
     */
    @Synchronized
    fun token(token_visitor: String): RetrofitUtil {
        this.token_visitor.value = token_visitor
        return this
    }


    /**
     * 初始化Retrofit
     *
     * @return this
     */
    fun initRetrofit(): RetrofitUtil {
        // Reads the lateinit context, so init must have run first.
        token_visitor.value = ShareUtil.getString("token_visitor", context)
        mRetrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("inface.base_url", "https://app.testapp.example"))
            .client(mOkClient)//设置okhttp
            .addConverterFactory(GsonConverterFactory.create())//使用Gson转换
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())//使用RxJava3
            .build()
        return this
    }

    /**
     * 获取服务
     *
     * @param serviceClass 服务类
     * @param <T>          类型
     * @return 服务实例
     */
    fun <T> getService(serviceClass: Class<T>): T {
        if (mRetrofit == null) {
            throw UninitializedPropertyAccessException("Retrofit必须初始化")
        }
        // Reloading here lets tokens saved after login reach the headers of services created
        // later.
        token.value = ShareUtil.getString("app_token", context).toString()
        token_temporary = ShareUtil.getString("token_temporary", context).toString()
        token_visitor.value = ShareUtil.getString("token_visitor", context).toString()
        return mRetrofit!!.create(serviceClass)
    }
}
