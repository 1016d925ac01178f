/*
 * Gives callers the single View that an implementer treats as its root.
 */
package com.garlavo.inface.testface.widget

import android.view.View

/**
 * 提供根视图
 */
interface IRootView {
    fun rootView(): View
}
