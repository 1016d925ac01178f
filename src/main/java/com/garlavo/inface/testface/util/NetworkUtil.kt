package com.garlavo.inface.testface.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.garlavo.inface.testface.MyApplication

object NetworkUtil {
    /**
     * True when the active network can reach the internet. It only checks the connection the
     * system reports, not whether the server answers. Uses the application context, so it can be
     * called from a ViewModel.
     */
    fun isNetworkConnected(): Boolean {
        val cm = MyApplication.getApplication().applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            @Suppress("DEPRECATION")
            cm.activeNetworkInfo?.isConnected == true
        }
    }
}
