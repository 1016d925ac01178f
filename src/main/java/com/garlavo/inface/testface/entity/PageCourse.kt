/*
 * One course entry: numeric cid, cover image, title and an integer duration.
 */
package com.garlavo.inface.testface.entity

data class PageCourse(
    val cid: Int,
    val cover_img: String,
    val time_long: Int,
    val title: String
)
