/*
 * Holds app update details; implementing Serializable lets instances pass through Java object
 * serialization.
 */
package com.garlavo.inface.testface.entity

import java.io.Serializable

data class AppUpDateBean(
    val describe: String,
    val is_forced: Int,
    val is_update: Boolean,
    val link: String,
    val name: String,
    val platform: String,
    val version: String
) : Serializable
