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

    override suspend fun initialize() {
        if (initialized) return
        initialized = true
        Log.d(TAG, "Firebase user properties coordinator initialized")
    }

    override suspend fun initializeAtStartup() {
        initialize()
    }

    override fun updatePermissionProperties(notificationsGranted: Boolean, locationGranted: Boolean) {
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
