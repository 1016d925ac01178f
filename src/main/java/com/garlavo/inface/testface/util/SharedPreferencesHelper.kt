/*
 * Stores and reads typed values in one private preferences file. put picks the editor method by
 * the value's runtime type. getSharedPreference picks the getter by the default's type, so a key
 * must be read with a default of the same type it was written with.
 */
package com.garlavo.inface.testface.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Typed access to one preferences file. The stored type follows the value (or, when reading, the
 * default): String, Int, Boolean, Float and Long are kept as such, anything else as its toString.
 */
class SharedPreferencesHelper(context: Context, fileName: String) {

    /**
     * The application context means the helper holds no reference to an activity.
     */
    private val sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    /**
     * Saved with commit, so the value is on disk when this returns.
     */
    fun put(key: String, value: Any) {
        val editor = sharedPreferences.edit()
        // Types not listed here are stored as text. put("r", 1.5) saves "1.5", and reading it back
        // with a Double default returns the String "1.5", not a Double.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.commit()
    }

    /**
     * Returns the stored value, or defaultValue when the key is absent. The default's type picks
     * the getter, e.g. getSharedPreference("agree", false) as Boolean.
     */
    fun getSharedPreference(key: String, defaultValue: Any): Any? = when (defaultValue) {
        is String -> sharedPreferences.getString(key, defaultValue)
        is Int -> sharedPreferences.getInt(key, defaultValue)
        is Boolean -> sharedPreferences.getBoolean(key, defaultValue)
        is Float -> sharedPreferences.getFloat(key, defaultValue)
        is Long -> sharedPreferences.getLong(key, defaultValue)
        else -> sharedPreferences.getString(key, defaultValue.toString())
    }
}
