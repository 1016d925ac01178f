/*
 * Answers whether the system reports an active connected network, using the application context so
 * that callers need no Context of their own.
 */
package com.garlavo.inface.testface.util

import android.content.Context
import android.net.ConnectivityManager
import com.garlavo.inface.testface.MyApplication

object NetworkUtil {
    /**
     * True when the system reports a connected network. It does not check whether the server
     * answers. Uses the application context, so it can be called from a ViewModel.
     */
    fun isNetworkConnected(): Boolean {
        // If the service is missing, the cast gives null and the method returns false.
        val cm = MyApplication.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // With no active network activeNetworkInfo is null, and "== true" turns that into false.
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }
}
