/*
 * Response wrapper; equals and copy ignore state, declared outside the constructor.
 */
package com.garlavo.inface.testface.base

/**
 * 接口返回的统一外层：code 为 0 表示成功，msg 为提示，result 为数据
 */
data class BaseData<T>(val code: Int, val msg: String?, val result: T?) {
    var state: State = State.Catch
}
