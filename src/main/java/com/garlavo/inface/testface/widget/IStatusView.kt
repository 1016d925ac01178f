/*
 * Implementers switch the displayed state; only errors carry message text, and loading is toggled
 * by a flag.
 */
package com.garlavo.inface.testface.widget

/**
 * 加载失败、无数据、加载中、完成状态的统一接口
 */
interface IStatusView {
    fun showErrorView(errMsg: String)
    fun showEmptyView()
    fun showMainView()
    // 显示加载视图
    fun showLoadingView(isShow: Boolean)
}
