/*
 * One product: numeric pid, display name, image URL and shop link.
 */
package com.garlavo.inface.testface.entity

data class Product(
    val img_url: String,
    val name: String,
    val pid: Int,
    val shop_link: String
)
