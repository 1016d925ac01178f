/*
 * Removes a view from its parent ViewGroup so the view has no parent and can be attached
 * elsewhere.
 */
package org.welvarex.mq.study.kotlin.util

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

object ViewUtil{
    fun unBindParentView(childView: View) {
        val viewParent: ViewParent? = childView.parent
        // A null parent, or one that is not a ViewGroup, leaves the view unchanged.
        if (viewParent is ViewGroup) {
            viewParent.removeView(childView)
        }
    }
}
