/*
 * Updates the opt-out-of-sale status through consentUpdater, logging any exception rather than
 * throwing it.
 */
package net.sydalor.android.consent

import com.hearst.android.hub.LOG_TAG
import com.torneren.android.app.consent.ConsentEventManager
import kotlinx.coroutines.CoroutineScope

internal suspend fun ConsentEventManager.updateConsentSafely(scope: CoroutineScope) {
    try {
        consentUpdater.updateUserOptOutOfSaleStatus()
    } catch (e: Exception) {
        println("${scope.LOG_TAG} D: Error updating consent: ${e.message}")
    } finally {
        // Cleared on success, failure or cancellation alike.
        updateConsentJob = null
    }
}
