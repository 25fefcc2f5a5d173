package com.torneren.android.app.utils.preferences

import com.torneren.android.app.application.AppConstants

/**
 * The Firebase user properties last sent, kept in the preferences storage.
 */
class FirebaseUserPropertiesPreferences(private val storage: BasePreferencesStorage) {

    /** The first content type the user viewed; null until one is kept. */
    var firstContentType: String?
        get() = storage.getString(AppConstants.PREF_FIRST_CONTENT_TYPE, null)
        set(value) = storage.putString(AppConstants.PREF_FIRST_CONTENT_TYPE, value)

    /** The type of onboarding solicitation the user was shown; null until one is kept. */
    var onboardingSolicitType: String?
        get() = storage.getString(AppConstants.PREF_ONBOARDING_SOLICIT_TYPE, null)
        set(value) = storage.putString(AppConstants.PREF_ONBOARDING_SOLICIT_TYPE, value)
}
