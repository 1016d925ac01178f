/*
 * Holds a user's token, profile fields and uid; every property is non-null.
 */
package com.garlavo.inface.testface.entity

data class OthersBean(
    val app_token: String,
    val img: String,
    val nick_name: String,
    val phone: String,
    val sex: String,
    val uid: Int
)
