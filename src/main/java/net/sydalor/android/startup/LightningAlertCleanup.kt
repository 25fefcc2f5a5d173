package net.sydalor.android.startup

import com.torneren.android.app.application.Application

/**
 * Unregisters the nearby-lightning alerts of the application's alert manager.
 */
suspend fun Application.lightningAlertCleanup() {
    // Only nearby-lightning alerts; storm alerts are unregistered by stormAlertCleanup.
    twcAlertManager.unregisterForNearbyLightning()
}
