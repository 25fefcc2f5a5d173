package net.sydalor.android.startup

import com.torneren.android.app.application.Application

/**
 * Shows the application's permissions-revoked modal.
 */
suspend fun Application.showRevokedModalRetry() {
    // Delegates exactly as showRevokedModal does, with no extra handling here.
    showPermissionsRevokedModal()
}
