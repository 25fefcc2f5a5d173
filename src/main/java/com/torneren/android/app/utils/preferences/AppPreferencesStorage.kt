/*
 * Stores key-value settings in one private SharedPreferences file. Each getter reads it directly
 * with the caller's default, and each setter makes a one-key edit saved with apply.
 */
package com.torneren.android.app.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import com.torneren.android.app.application.AppConstants

/**
 * [BasePreferencesStorage] over the app's SharedPreferences file ([AppConstants.PREFS_APP_NAME]).
 * Writes are applied asynchronously to disk but are visible to reads at once.
 */
class AppPreferencesStorage(context: Context) : BasePreferencesStorage {

    /**
     * Opened once when the storage is built; getSharedPreferences returns the same cached instance
     * for the same name within the process.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(AppConstants.PREFS_APP_NAME, Context.MODE_PRIVATE)

    override fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    override fun putString(key: String, value: String?) {
        // Passing null removes the key, so later reads give the caller's default.
        if (value == null) {
            preferences.edit().remove(key).apply()
        } else {
            preferences.edit().putString(key, value).apply()
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    override fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}
