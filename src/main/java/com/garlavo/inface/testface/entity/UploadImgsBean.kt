/*
 * Pairs two strings, err and ok, as an immutable value with generated equality.
 */
package com.garlavo.inface.testface.entity

data class UploadImgsBean(val err: String,
                          val ok: String)
