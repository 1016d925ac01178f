/*
 * Wraps a themed Dialog for chained setup. setContentView inflates the layout and keeps its root,
 * and getCustomView looks views up in that root. show sizes the window to full width. The calls
 * must come in order: setContentView before getCustomView, and show after the content is set.
 */
package com.garlavo.inface.testface.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.garlavo.inface.testface.R

/**
 * Centred dialog around a custom layout, set up by chained calls:
 * OptionCenterDialog(this).setContentView(R.layout.x).setCanceledOnTouchOutside(false).show()
 */
class OptionCenterDialog(context: Context) {

    private val dialog = Dialog(context, R.style.InfaceDialogTheme)
    /**
     * Stays null until setContentView; getCustomView relies on it.
     */
    private var contentView: View? = null

    val isShowing: Boolean
        get() = dialog.isShowing

    fun setContentView(@LayoutRes layoutResId: Int): OptionCenterDialog {
        // Inflating with no parent drops the layout root's own width and height, so the size comes
        // from setLayout in show.
        val view = LayoutInflater.from(dialog.context).inflate(layoutResId, null)
        contentView = view
        dialog.setContentView(view)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): OptionCenterDialog {
        dialog.setCanceledOnTouchOutside(cancel)
        return this
    }

    /**
     * The window is full width and centred, as the other centre dialogs.
     */
    fun show() {
        dialog.show()
        dialog.window?.let {
            // Full width and content height. This runs after dialog.show() on every show.
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
    }

    /**
     * A view of the content layout by id. Throws if setContentView was not called or the id is
     * not in the layout.
     */
    fun getCustomView(@IdRes id: Int): View {
        // checkNotNull throws IllegalStateException with the given message, as do both checks
        // here.
        val view = checkNotNull(contentView) { "setContentView was not called" }
        return checkNotNull(view.findViewById<View>(id)) { "No view with id $id in the content layout" }
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
