/*
 * Pairs a numeric error code with its message, both mutable.
 */
package com.garlavo.inface.testface.base

data class BaseError(var code: Int, var msg: String)
