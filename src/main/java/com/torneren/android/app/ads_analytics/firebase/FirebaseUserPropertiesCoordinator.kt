package com.torneren.android.app.ads_analytics.firebase

/** Decides when and to what the Firebase user properties are set. */
interface FirebaseUserPropertiesCoordinator {
    suspend fun initialize()

    suspend fun initializeAtStartup()

    fun updatePermissionProperties(notificationsGranted: Boolean, locationGranted: Boolean)

    /** Sets whether the user has shared an email address. */
    fun updateSharedEmailProperty(hasEmail: Boolean)
}
