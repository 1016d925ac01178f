/*
 * Pairs a list of DeviceData entries with image and name strings.
 */
package com.garlavo.inface.testface.entity

data class DeviceDetailBean(
    val data: List<DeviceData>,
    val img: String,
    val name: String
)
