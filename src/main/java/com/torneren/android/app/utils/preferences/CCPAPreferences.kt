package com.torneren.android.app.utils.preferences

import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.ccpa.data.local.CCPALocalDataSource

/**
 * [CCPALocalDataSource] kept in the preferences storage; [appStorage] is the app's own storage,
 * where the IAB privacy strings live.
 */
class CCPAPreferences(
    private val storage: BasePreferencesStorage,
    private val appStorage: AppPreferencesStorage,
) : CCPALocalDataSource {
    override val usPrivacyString: String?
        get() = appStorage.getString(AppConstants.PREF_CCPA_US_PRIVACY, null)
}
