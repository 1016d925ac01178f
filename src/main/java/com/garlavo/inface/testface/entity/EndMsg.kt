/*
 * Immutable pair of two strings, all_time and msg, compared by content.
 */
package com.garlavo.inface.testface.entity

data class EndMsg(
    val all_time: String,
    val msg: String
)
