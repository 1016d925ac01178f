/*
 * Groups a course's data: Content entries, Product list, string lists prepare and skin_type, plus
 * scalar counts and text fields.
 */
package com.garlavo.inface.testface.entity

data class CourseInfoBean(
    val all_number: Int,
    val cid: Int,
    val content: List<Content>,
    val cover_img: String,
    val frequency: String,
    val prepare: List<String>,
    val preview: String,
    val products: List<Product>,
    val self_number: Int,
    val sid: String,
    val skin_type: List<String>,
    val time_long: Int,
    val title: String
)
