package net.sydalor.android.startup

import com.torneren.android.app.application.Application

/**
 * Runs the application's push token sync.
 */
suspend fun Application.startupSetup() {
    // Always passes true to syncPushToken; nothing else runs in this step.
    syncPushToken(true)
}
