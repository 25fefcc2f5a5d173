package com.torneren.android.app.utils.preferences

import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.application.permissions.PermissionInfoDataStore

/**
 * Permission related settings kept in the preferences storage.
 */
class PermissionsPreferences(private val storage: BasePreferencesStorage) : PermissionInfoDataStore {

    /** The location disclaimer version the user agreed to; -1 until one is agreed to. */
    var agreedToLocationDisclaimerVersion: Int
        get() = storage.getInt(AppConstants.PREF_AGREED_LOCATION_DISCLAIMER_VERSION, -1)
        set(value) = storage.putInt(AppConstants.PREF_AGREED_LOCATION_DISCLAIMER_VERSION, value)

    /** Whether the store ratings popup may be shown; true unless turned off. */
    var showStoreRatingsPopup: Boolean
        get() = storage.getBoolean(AppConstants.PREF_SHOW_RATINGS_POPUP, true)
        set(value) = storage.putBoolean(AppConstants.PREF_SHOW_RATINGS_POPUP, value)
}
