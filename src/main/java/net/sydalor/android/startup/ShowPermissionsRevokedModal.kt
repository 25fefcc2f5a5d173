package net.sydalor.android.startup

import com.torneren.android.app.application.Application

/**
 * Shows the application's permissions-revoked modal.
 */
suspend fun Application.showRevokedModal() {
    // Same call as showRevokedModalRetry; both only delegate to the application.
    showPermissionsRevokedModal()
}
