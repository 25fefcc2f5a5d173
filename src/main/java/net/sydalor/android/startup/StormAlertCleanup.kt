package net.sydalor.android.startup

import com.torneren.android.app.application.Application

/**
 * Unregisters the storm-approaching alerts of the application's alert manager.
 */
suspend fun Application.stormAlertCleanup() {
    // Only storm-approaching alerts; lightning alerts are unregistered by lightningAlertCleanup.
    twcAlertManager.unregisterForStormApproaching()
}
