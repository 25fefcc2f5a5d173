/*
 * Forwards each user-property setter to FirebaseAnalytics.setUserProperty, using a key from
 * FirebaseUserPropertyConstants. Before each call it writes a debug line through Timber. Values
 * pass through unchanged with no validation, so callers choose the exact string.
 */
package com.torneren.android.app.ads_analytics.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.hearst.android.hub.androidutils.miscellaneous.LOG_TAG
import timber.log.Timber

/**
 * Firebase implementation of [FirebaseUserPropertiesManager].
 *
 * Sets user properties on the Firebase Analytics SDK and logs each change
 * at debug level via Timber.
 *
 * @property firebaseAnalytics The Firebase Analytics instance
 */
class FirebaseUserPropertiesManagerImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
) : FirebaseUserPropertiesManager {
    override fun setFirstContentType(contentType: String) {
        Timber.tag(LOG_TAG)
            .d("FirebaseUserPropertiesManager: Setting first_content_type = $contentType")
        // Logging comes before the SDK call, so the debug line records the value handed over, not
        // a confirmation that it was stored.
        firebaseAnalytics.setUserProperty(FirebaseUserPropertyConstants.FIRST_CONTENT_TYPE, contentType)
    }

    override fun setOnboardingSolicitType(type: String) {
        Timber.tag(LOG_TAG)
            .d("FirebaseUserPropertiesManager: Setting onboarding_solicit_type = $type")
        firebaseAnalytics.setUserProperty(FirebaseUserPropertyConstants.ONBOARDING_SOLICIT_TYPE, type)
    }

    /**
     * The flag is a String, not a Boolean, so the caller decides between forms such as "y", "n" or
     * "true"; nothing here converts or checks it.
     */
    override fun setEnabledPush(isEnabled: String) {
        Timber.tag(LOG_TAG)
            .d("FirebaseUserPropertiesManager: Setting enabled_push = $isEnabled")
        firebaseAnalytics.setUserProperty(FirebaseUserPropertyConstants.ENABLED_PUSH, isEnabled)
    }

    override fun setEnabledLoc(isEnabled: String) {
        Timber.tag(LOG_TAG)
            .d("FirebaseUserPropertiesManager: Setting enabled_loc = $isEnabled")
        firebaseAnalytics.setUserProperty(FirebaseUserPropertyConstants.ENABLED_LOC, isEnabled)
    }

    override fun setSharedEmail(hasEmail: String) {
        Timber.tag(LOG_TAG)
            .d("FirebaseUserPropertiesManager: Setting shared_email = $hasEmail")
        firebaseAnalytics.setUserProperty(FirebaseUserPropertyConstants.SHARED_EMAIL, hasEmail)
    }
}
