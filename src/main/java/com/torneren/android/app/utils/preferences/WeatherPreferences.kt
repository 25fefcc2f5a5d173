package com.torneren.android.app.utils.preferences

import com.torneren.android.app.application.AppConstants

/**
 * Weather settings. The default ZIP code is the one [ZipPreferences] stores.
 */
class WeatherPreferences(private val storage: BasePreferencesStorage) {

    /** The default ZIP code, or an empty string when none is stored. */
    fun getDefaultZipString(): String =
        storage.getString(AppConstants.PREFS_DEFAULT_ZIPCODE, null).orEmpty()
}
