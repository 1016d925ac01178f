/*
 * Immutable value holding one entry's title, introduce text, link, sn and time.
 */
package com.garlavo.inface.testface.entity

data class Content(
    val introduce: String,
    val link: String,
    val sn: Int,
    val time: Int,
    val title: String
)
