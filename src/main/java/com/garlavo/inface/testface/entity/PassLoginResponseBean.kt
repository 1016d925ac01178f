/*
 * A login result like LoginResponseBean, but with only one token, app_token.
 */
package com.garlavo.inface.testface.entity

data class PassLoginResponseBean(
    val app_token: String,
    val img: String,
    val is_register: Boolean,
    val nick_name: String,
    val phone: String,
    val uid: Int,
    val sex : String
)
