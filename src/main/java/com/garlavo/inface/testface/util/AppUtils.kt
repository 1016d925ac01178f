/*
 * Provides app-wide helpers: a persistent device id stored through SharedPreferencesHelper in the
 * inface preferences file, and the version name and code that PackageManager reports for this
 * app's own package.
 */
package com.garlavo.inface.testface.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import com.garlavo.inface.testface.MyApplication
import java.util.UUID

object AppUtils {
    private const val PREFS_FILE = "inface"
    private const val KEY_UUID = "device_uuid"

    /**
     * A random id made on first call and kept in preferences, so it stays the same until the app
     * data is cleared or the app is reinstalled.
     */
    @Synchronized
    fun getUUID(): String {
        val helper = SharedPreferencesHelper(MyApplication.getApplication(), PREFS_FILE)
        // The default is empty, so an empty stored value counts as missing and is replaced.
        val saved = helper.getSharedPreference(KEY_UUID, "") as String?
        if (!saved.isNullOrEmpty()) return saved
        // Stripping the dashes leaves 32 hex characters. @Synchronized stops two concurrent first
        // calls from saving different ids.
        val uuid = UUID.randomUUID().toString().replace("-", "")
        helper.put(KEY_UUID, uuid)
        return uuid
    }

    /**
     * versionName from the manifest, e.g. "1.2.0"; "" if the package cannot be read.
     */
    fun getVersionName(context: Context): String = packageInfo(context)?.versionName ?: ""

    /**
     * versionCode from the manifest; 0 if the package cannot be read.
     */
    fun getVersionCode(context: Context): Long =
        packageInfo(context)?.let { PackageInfoCompat.getLongVersionCode(it) } ?: 0L

    private fun packageInfo(context: Context): PackageInfo? = try {
        // Flags 0 request no extra data. The NameNotFoundException branch returns null, which the
        // callers turn into their defaults.
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
