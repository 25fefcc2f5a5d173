package net.sydalor.android.startup

import com.torneren.android.app.application.Application

/**
 * Initializes the Firebase user properties at startup.
 */
suspend fun Application.initializeUserProperties() {
    // Only delegates to the coordinator; no user property is set here directly.
    firebaseUserPropertiesCoordinator.initializeAtStartup()
}
