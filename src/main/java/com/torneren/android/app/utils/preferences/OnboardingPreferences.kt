package com.torneren.android.app.utils.preferences

import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.application.OnboardingStore

/**
 * [OnboardingStore] kept in the preferences storage.
 */
class OnboardingPreferences(private val storage: BasePreferencesStorage) : OnboardingStore {

    /** True until the app has gone to the background for the first time. */
    var appFirstLaunch: Boolean
        get() = storage.getBoolean(AppConstants.IS_APP_FIRST_LAUNCH, true)
        set(value) = storage.putBoolean(AppConstants.IS_APP_FIRST_LAUNCH, value)
}
