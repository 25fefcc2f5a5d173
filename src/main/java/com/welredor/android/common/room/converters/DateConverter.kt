package com.welredor.android.common.room.converters

import java.util.Date

/** Room converter between Date and its epoch-millisecond column value. */
object DateConverter {
    @JvmStatic
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
}
