package com.torneren.android.app.utils.preferences

import com.torneren.android.app.utils.WeatherIconResourceStore

/**
 * [WeatherIconResourceStore] kept in the preferences storage.
 */
class WeatherIconPreferences(private val storage: BasePreferencesStorage) : WeatherIconResourceStore
