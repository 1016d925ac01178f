/*
 * Holds a login result: two tokens, profile fields, a registration flag and uid.
 */
package com.garlavo.inface.testface.entity

data class LoginResponseBean(
    val app_token: String,
    val app_token_visitor: String,
    val img: String,
    val is_register: Boolean,
    val nick_name: String,
    val phone: String,
    val uid: Int,
    val sex : String
)
