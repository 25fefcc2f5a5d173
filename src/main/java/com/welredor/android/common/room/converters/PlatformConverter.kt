package com.welredor.android.common.room.converters

import com.welredor.android.context.Platform

/** Room converter between Platform and the enum name stored in its column. */
object PlatformConverter {
    /** A NULL column or a name this SDK doesn't know reads as plain Android. */
    @JvmStatic
    fun toPlatform(value: String?): Platform =
        Platform.entries.firstOrNull { it.name == value } ?: Platform.ANDROID
}
