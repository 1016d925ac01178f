/*
 * Measures and empties the app's cache. folderSize sums file lengths recursively over both cache
 * dirs, and formatSize turns the byte count into text. clearAllCache deletes every entry inside
 * each dir. The external dir is counted or cleared only while external storage is mounted.
 */
package com.garlavo.inface.testface.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The app cache is the internal cache dir plus, when external storage is mounted, the external
 * cache dir.
 */
object DataCleanManager {

    /**
     * Total cache size as text, e.g. "0 kb", "12.5 kb", "3.42 MB".
     */
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += folderSize(context.externalCacheDir)
        }
        return formatSize(size.toDouble())
    }

    /**
     * Deletes everything inside the cache dirs; the dirs themselves stay.
     */
    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteContents(context.externalCacheDir)
        }
    }

    private fun deleteContents(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun folderSize(file: File?): Long {
        // A null dir, such as an unavailable external cache dir, counts as 0, and so does a folder
        // that listFiles cannot read.
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0L
    }

    /**
     * Below 1 KB reads "0 kb"; larger sizes keep up to two decimals in the largest unit below
     * 1024.
     */
    private fun formatSize(size: Double): String {
        val kb = size / 1024
        if (kb < 1) return "0 kb"
        val units = arrayOf("kb", "MB", "GB", "TB")
        var value = kb
        var unit = 0
        // For example, 3,586,000 bytes is 3501.95 kb, and one division gives 3.42 MB. The unit
        // stops at TB however large the value is.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // stripTrailingZeros turns a value such as 100.00 into 1E+2, and toPlainString prints it
        // as 100.
        val text = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
        return "$text ${units[unit]}"
    }
}
