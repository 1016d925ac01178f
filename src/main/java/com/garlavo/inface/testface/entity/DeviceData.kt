/*
 * Immutable value of three strings and an Int pid, compared by content.
 */
package com.garlavo.inface.testface.entity

data class DeviceData(
    val icon: String,
    val index: String,
    val key: String,
    val pid: Int
)
