/*
 * Keeps the running Application in a static field set in onCreate, initializes the Retrofit helper
 * there, and builds one video cache proxy the first time getProxy is called.
 */
package com.garlavo.inface.testface

import android.app.Application
import com.danikula.videocache.HttpProxyCacheServer
import com.garlavo.inface.testface.http.RetrofitUtil

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        RetrofitUtil.init(this).initRetrofit()
    }

    companion object {
        /**
         * Read before onCreate assigns it, this lateinit throws.
         */
        private lateinit var application: MyApplication
        private var proxy: HttpProxyCacheServer? = null

        @JvmStatic
        fun getApplication(): MyApplication = application

        /**
         * 视频缓存代理，首次使用时创建
         */
        @JvmStatic
        fun getProxy(): HttpProxyCacheServer? {
            if (proxy == null) {
                proxy = HttpProxyCacheServer(application)
            }
            return proxy
        }
    }
}
