/*
 * Mirrors the register result but carries app_token_temporary instead, alongside img, nick_name,
 * phone and uid.
 */
package com.garlavo.inface.testface.entity

data class TemporaryLoginBean(val img: String,
                              val nick_name: String,
                              val phone: String,
                              val app_token_temporary: String,
                              val uid: Int)
