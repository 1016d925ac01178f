/*
 * Shows a short toast through the application context of whatever context is passed in.
 */
package com.garlavo.inface.testface.util

import android.content.Context
import android.widget.Toast

/**
 * Short toast from any context, e.g. a ViewModel holding one. The application context is used, so
 * the toast outlives the screen that asked for it.
 */
fun showToast(context: Context, msg: String) {
    Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
}
