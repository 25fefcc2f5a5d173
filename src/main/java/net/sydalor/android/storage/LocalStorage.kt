package net.sydalor.android.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Firebase's heartbeat storage: each set-valued preference holds the days (UTC, yyyy-MM-dd) on
 * which one SDK sent a heartbeat, and [countKey] the number of stored heartbeats; one store per app,
 * named by the app's [persistenceKey]; [LAST_VALUE_KEY] holds the last heartbeat day stored.
 */
class LocalStorage(@JvmField val context: Context, @JvmField val persistenceKey: String) {
    /** The key of a heartbeat at [millis]: its UTC day. */
    fun keyForTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))

    /** The set-valued key whose set holds [value], if one does. */
    fun findKeyFor(preferences: Preferences, value: String): Preferences.Key<Set<String>>? {
        for ((key, stored) in preferences.asMap()) {
            if (stored is Set<*> && value in stored) {
                @Suppress("UNCHECKED_CAST")
                return key as Preferences.Key<Set<String>>
            }
        }
        return null
    }

    /** Takes [value] out of the set that holds it; a set left empty is removed. */
    fun removeValue(preferences: MutablePreferences, value: String) {
        val key = findKeyFor(preferences, value) ?: return
        val remaining = HashSet(preferences[key].orEmpty())
        remaining.remove(value)
        if (remaining.isEmpty()) preferences.remove(key) else preferences[key] = remaining
    }

    companion object {
        @JvmField
        val countKey: Preferences.Key<Long> = longPreferencesKey("fire-count")

        @JvmField
        val COUNT_KEY: Preferences.Key<Long> = countKey

        @JvmField
        val LAST_VALUE_KEY: Preferences.Key<String> = stringPreferencesKey("last-used-date")
    }
}
