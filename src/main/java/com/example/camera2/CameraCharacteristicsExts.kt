/*
 * Adds a check of whether a camera's reported hardware level meets a required one, ranking levels
 * by a fixed order rather than by their numeric values.
 */
package com.example.camera2

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import com.garlavo.inface.testface.util.log

fun CameraCharacteristics.isHardwareLevelSupported(requiredLevel: Int): Boolean {
    // Hardware levels ordered from least to most capable
    val sortedHwLevels = intArrayOf(
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY,
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL,
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED,
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL,
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3
    )
    val deviceLevel = this.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
    log("deviceLevel=="+deviceLevel)
    if (deviceLevel != null && requiredLevel == deviceLevel) {
        return true
    } else {
        // Whichever level appears first decides: required LIMITED on a FULL device meets LIMITED
        // first and returns true; required FULL on a LEGACY device meets LEGACY first and returns
        // false.
        for (sortedlevel in sortedHwLevels) {
            if (requiredLevel == sortedlevel) {
                return true
            } else if (deviceLevel == sortedlevel) {
                return false
            }
        }
        return false
    }
}
