/*
 * Pairs a page of PageCourse items with a separately stored total.
 */
package com.garlavo.inface.testface.entity

data class PageCourseBean(
    val `data`: List<PageCourse>,
    val total: Int
)
