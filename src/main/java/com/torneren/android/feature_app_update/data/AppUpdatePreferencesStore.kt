package com.torneren.android.feature_app_update.data

import android.content.SharedPreferences

/** Keeps the in-app update bookkeeping in the app's shared preferences. */
class AppUpdatePreferencesStore(private val sharedPreferences: SharedPreferences) {
    /** The version code of the last update the user was offered; 0 when none was. */
    var requestedVersionCode: Int
        get() = sharedPreferences.getInt(KEY_REQUESTED_VERSION_CODE, 0)
        set(value) = sharedPreferences.edit().putInt(KEY_REQUESTED_VERSION_CODE, value).apply()

    private companion object {
        const val KEY_REQUESTED_VERSION_CODE = "app_update_requested_version_code"
    }
}
