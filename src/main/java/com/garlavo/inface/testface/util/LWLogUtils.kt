/*
 * Writes error-level messages under the fixed LWLog tag, with no throwable attached.
 */
package com.garlavo.inface.testface.util

import android.util.Log

/**
 * Log for the device (Lewei) link code, all under one tag so it can be filtered.
 */
object LWLogUtils {
    private const val TAG = "LWLog"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
