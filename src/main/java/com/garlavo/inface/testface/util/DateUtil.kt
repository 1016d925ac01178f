/*
 * Reads the calendar year from the device clock, in the default time zone and locale.
 */
package com.garlavo.inface.testface.util

import java.util.Calendar

object DateUtil {
    /**
     * The current year as text, e.g. "2024", to compare with year headers from the server.
     */
    fun getNowYear(): String = Calendar.getInstance().get(Calendar.YEAR).toString()
}
