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

    /** The permissions the app has asked for. */
    override var askedPermissions: Set<String>
        get() = getSet(AppConstants.ASKED_PERMISSIONS)
        set(value) = putSet(AppConstants.ASKED_PERMISSIONS, value)

    /** The permissions the user denied and asked not to be asked for again. */
    override var neverAskAgainPermissions: Set<String>
        get() = getSet(AppConstants.NEVER_ASK_PERMISSIONS)
        set(value) = putSet(AppConstants.NEVER_ASK_PERMISSIONS, value)

    // Permission names hold no comma, so a set is kept as one comma-separated string.
    private fun getSet(key: String): Set<String> =
        storage.getString(key, null)?.split(',')?.filter { it.isNotEmpty() }?.toSet().orEmpty()

    private fun putSet(key: String, value: Set<String>) = storage.putString(key, value.joinToString(","))
}
