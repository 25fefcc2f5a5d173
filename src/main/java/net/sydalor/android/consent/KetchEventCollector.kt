/*
 * Listens to ketchManager events for as long as the flow runs, re-initializing Ketch when its
 * WebView is dismissed and calling updateConsent for both event kinds; errors are logged, not
 * rethrown.
 */
package net.sydalor.android.consent

import androidx.fragment.app.FragmentActivity
import com.hearst.android.hub.LOG_TAG
import com.torneren.android.app.consent.ConsentEventManager
import com.torneren.android.app.consent.KetchEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ConsentEventManager.collectKetchEvents(
    scope: CoroutineScope,
    activity: FragmentActivity
) {
    try {
        // collectLatest cancels a still-running handler when a newer event arrives, so only the
        // latest event's work completes.
        ketchManager.events.collectLatest { event ->
            when (event) {
                is KetchEvent.WebViewDismissed -> {
                    println(scope.LOG_TAG + " D: Ketch WebView dismissed - reinitializing Ketch and updating consent")
                    ketchManager.initializeKetchInstance(activity.supportFragmentManager, activity)
                    updateConsent()
                }
                is KetchEvent.ConsentValuesUpdated -> {
                    println(scope.LOG_TAG + " D: Ketch consent/GPP values updated - updating OpenWrap configuration")
                    updateConsent()
                }
            }
        }
    } catch (e: Exception) {
        println("${scope.LOG_TAG} D: Error collecting Ketch events: ${e.message}")
    } finally {
        // Cleared whether collection ends, fails or is cancelled.
        ketchEventsJob = null
    }
}
