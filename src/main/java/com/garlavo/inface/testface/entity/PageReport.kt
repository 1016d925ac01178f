/*
 * One report entry; rid is a String while uid is an Int.
 */
package com.garlavo.inface.testface.entity

data class PageReport(
    val create_time: String,
    val is_owner: Int,
    val rid: String,
    val supplier: String,
    val type: String,
    val uid: Int
)
