/*
 * Stores and reads string and boolean values in one private SharedPreferences file named
 * "default", opened on first use and then cached in a process-wide field. Writes use apply, so
 * they return before the disk write finishes. Blank keys are ignored on write and give null on
 * read.
 */
package com.garlavo.inface.testface.util

import android.content.Context
import android.content.SharedPreferences
import com.garlavo.inface.testface.MyApplication

object ShareUtil {
    private var sps: SharedPreferences? = null

    private fun getSps(context: Context = MyApplication.getApplication().applicationContext): SharedPreferences {
        if (sps == null) {
            sps = MyApplication.getApplication().applicationContext.getSharedPreferences(
                "default",
                Context.MODE_PRIVATE
            )
        }
        return sps!!
    }

    fun putString(
        key: String,
        value: String?,
        context: Context = MyApplication.getApplication().applicationContext
    ) {
        if (key.isNotBlank()) {
            val editor =
                getSps(context).edit()
            editor.putString(key, value)
            editor.apply()
        }
    }


    fun getString(
        key: String,
        context: Context = MyApplication.getApplication().applicationContext
    ): String? {
        return if (key.isNotBlank()) {
            // A missing key reads as "", so callers can't tell it from a stored empty string; only
            // a blank key gives null.
            getSps(context).getString(key, "")
        } else null
    }


    fun putBoolean(
        key: String,
        value: Boolean,
        context: Context = MyApplication.getApplication().applicationContext,

        ) {
        if (key.isNotBlank()) {
            val editor =
                getSps(context).edit()
            editor.putBoolean(key, value)
            editor.apply()
        }
    }

    fun getBoolean(
        key: String, context: Context = MyApplication.getApplication().applicationContext
    ): Boolean? {
        return if (key.isNotBlank()) {
            // A missing key reads as false, the same as a stored false.
            getSps(context).getBoolean(key, false)
        } else null
    }
}
