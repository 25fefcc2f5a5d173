package net.sydalor.android.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Firebase's heartbeat storage: each set-valued preference holds the days (UTC, yyyy-MM-dd) on
 * which one SDK sent a heartbeat, and [countKey] the number of stored heartbeats; one store per app,
 * named by the app's [persistenceKey].
 */
class LocalStorage(@JvmField val context: Context, @JvmField val persistenceKey: String) {
    /** The key of a heartbeat at [millis]: its UTC day. */
    fun keyForTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))

    companion object {
        @JvmField
        val countKey: Preferences.Key<Long> = longPreferencesKey("fire-count")
    }
}
