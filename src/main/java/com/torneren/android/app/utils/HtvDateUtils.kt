package com.torneren.android.app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object HtvDateUtils {

    /**
     * Formats [date] with the SimpleDateFormat [format] in the time zone with ID [timeZone]; an
     * unknown ID falls back to GMT, as TimeZone.getTimeZone does.
     */
    fun getDateInFormat(date: Date, timeZone: String, format: String): String {
        val formatter = SimpleDateFormat(format, Locale.US)
        formatter.timeZone = TimeZone.getTimeZone(timeZone)
        return formatter.format(date)
    }
}
