/*
 * Immutable value with an Int last_time, four strings and a tags list.
 */
package com.garlavo.inface.testface.entity

data class LastReport(
    val last_time: Int,
    val rid: String,
    val sensitivity: String,
    val skin_type: String,
    val skintone: String,
    val tags: List<String>
)
