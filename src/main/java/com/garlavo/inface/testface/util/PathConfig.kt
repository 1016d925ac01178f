package com.garlavo.inface.testface.util

import android.os.Environment

/**
 * Where the device's photos and videos are saved: DCIM/Photos and DCIM/Videos under the root.
 */
object PathConfig {
    /**
     * The primary shared storage root, e.g. "/storage/emulated/0", with no trailing slash.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getRootPath(): String = Environment.getExternalStorageDirectory().path
}
