/*
 * Stores the default and user-location ZIP codes as strings, turning a missing value into an empty
 * string.
 */
package com.torneren.android.app.utils.preferences

import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.utils.IZipStore

/**
 * [IZipStore] kept in the preferences storage.
 */
class ZipPreferences(private val storage: BasePreferencesStorage) : IZipStore {

    /**
     * Shares its key with WeatherPreferences.getDefaultZipString, so a value set here is what that
     * method returns.
     */
    override var defaultZip: String
        get() = storage.getString(AppConstants.PREFS_DEFAULT_ZIPCODE, null).orEmpty()
        set(value) = storage.putString(AppConstants.PREFS_DEFAULT_ZIPCODE, value)

    override var userLocationZip: String
        get() = storage.getString(AppConstants.PREFS_USER_LOCATION_ZIPCODE, null).orEmpty()
        set(value) = storage.putString(AppConstants.PREFS_USER_LOCATION_ZIPCODE, value)
}
