/*
 * Reports the running system's API level, read afresh on each access.
 */
package com.garlavo.inface.testface.util

import android.os.Build

object DeviceUtil {
    /**
     * The API level of the running system, e.g. 23 on Android 6.0.
     */
    val androidVersionCode: Int
        get() = Build.VERSION.SDK_INT
}
