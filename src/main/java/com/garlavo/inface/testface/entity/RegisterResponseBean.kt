/*
 * Holds a user's app_token, img, nick_name, phone and numeric uid as read-only values.
 */
package com.garlavo.inface.testface.entity

data class RegisterResponseBean(val app_token: String,
                                val img: String,
                                val nick_name: String,
                                val phone: String,
                                val uid: Int)
