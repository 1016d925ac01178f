/*
 * Holds a user's full profile, from birth and location through nick_name, phone, uid and set_pass.
 */
package com.garlavo.inface.testface.entity

data class UserInfoResponseBean(val birth: String,
                                val city: String,
                                val country: String,
                                val create_time: String,
                                val img: String,
                                val introduce: String,
                                val nick_name: String,
                                val phone: String,
                                val province: String,
                                val sex: String,
                                val uid: Int,
                                val set_pass: Boolean)
