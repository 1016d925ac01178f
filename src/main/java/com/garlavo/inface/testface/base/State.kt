/*
 * Holds the result values a check can report.
 */
package com.garlavo.inface.testface.base

//检测结果
enum class State{
    Success,

    Error,

    // 尚未检测
    Catch
}
