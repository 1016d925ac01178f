/*
 * Content's fields plus isplay, the only field mutable after construction.
 */
package com.garlavo.inface.testface.entity

data class CourseContent(
    val introduce: String,
    val link: String,
    val sn: Int,
    val time: Int,
    val title: String,
    var isplay: Boolean
)
