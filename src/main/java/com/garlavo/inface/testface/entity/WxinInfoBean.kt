/*
 * Holds a user's token, binding state and profile fields as immutable, value-compared data.
 */
package com.garlavo.inface.testface.entity

data class WxinInfoBean(
        val app_token: String,
        val bind_id: String,
        val img: String,
        val is_bind: Boolean,
        val nick_name: String,
        val phone: String,
        val sex: String,
        val uid: Int
)
