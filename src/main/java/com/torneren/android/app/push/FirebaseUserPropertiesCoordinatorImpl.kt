/*
 * Writes user properties to Firebase through the manager. The two values kept in preferences are
 * replayed by initializeAtStartup, which initialize runs at most once per instance. The permission
 * and shared-email flags are written as the yes or no constant each time a caller reports them.
 */
package com.torneren.android.app.push

import android.util.Log
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertyConstants
import com.torneren.android.app.utils.preferences.FirebaseUserPropertiesPreferences

/** [FirebaseUserPropertiesCoordinator] setting the properties through [manager]. */
class FirebaseUserPropertiesCoordinatorImpl(
    private val preferences: FirebaseUserPropertiesPreferences,
    private val manager: FirebaseUserPropertiesManager,
) : FirebaseUserPropertiesCoordinator {

    @Volatile
    private var initialized = false

    /** Sets the kept user properties once per process. */
    override suspend fun initialize() {
        if (initialized) return
        // The flag is set before the replay, so any later call returns at once, even when this
        // replay throws.
        initialized = true
        initializeAtStartup()
    }

    /** Sets each user property kept in [preferences] again on Firebase. */
    override suspend fun initializeAtStartup() {
        // A preference with no value (null) writes nothing for that property.
        preferences.firstContentType?.let { manager.setFirstContentType(it) }
        preferences.onboardingSolicitType?.let { manager.setOnboardingSolicitType(it) }
        Log.d(TAG, "Kept Firebase user properties set")
    }

    override fun updatePermissionProperties(notificationsGranted: Boolean, locationGranted: Boolean) {
        // Push is written before location, each as VALUE_YES or VALUE_NO.
        manager.setEnabledPush(yesNo(notificationsGranted))
        manager.setEnabledLoc(yesNo(locationGranted))
    }

    override fun updateSharedEmailProperty(hasEmail: Boolean) {
        manager.setSharedEmail(yesNo(hasEmail))
    }

    private fun yesNo(value: Boolean): String =
        if (value) FirebaseUserPropertyConstants.VALUE_YES else FirebaseUserPropertyConstants.VALUE_NO

    private companion object {
        const val TAG = "FirebaseUserProperties"
    }
}
