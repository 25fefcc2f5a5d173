package com.torneren.android.app.utils.preferences

import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.utils.QuietModePushSettings

/**
 * Push settings kept in the preferences storage.
 */
class PushPreferences(private val storage: BasePreferencesStorage) : QuietModePushSettings {

    /** Content id of the screen a push opens by default; null when none is set. */
    var pushHomeCoid: String?
        get() = storage.getString(AppConstants.CORE_PUSH_HOME_COID, null)
        set(value) = storage.putString(AppConstants.CORE_PUSH_HOME_COID, value)
}
