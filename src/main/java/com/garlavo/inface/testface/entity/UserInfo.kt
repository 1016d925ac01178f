/*
 * Immutable pair of avatar and name strings, compared by value.
 */
package com.garlavo.inface.testface.entity

data class UserInfo(
        val avatar: String,
        val name: String)
