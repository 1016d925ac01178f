/*
 * Writes debug logs under the InFace tag or the caller's class name; a null message is logged as
 * the text "null".
 */
package com.garlavo.inface.testface.util

import android.util.Log

private const val TAG = "InFace"

/**
 * Debug log under the app-wide tag.
 */
fun log(msg: String?) {
    Log.d(TAG, msg ?: "null")
}

/**
 * Debug log tagged with the caller's class name, e.g. log(this, "url===") from an activity.
 */
fun log(any: Any, msg: String?) {
    // Anonymous classes have an empty simple name, so they fall back to the InFace tag.
    Log.d(any.javaClass.simpleName.ifEmpty { TAG }, msg ?: "null")
}
