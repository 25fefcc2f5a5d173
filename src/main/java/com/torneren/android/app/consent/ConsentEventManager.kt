package com.torneren.android.app.consent

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.sydalor.android.consent.collectKetchEvents
import net.sydalor.android.consent.updateConsentSafely

/** Hands consent changes from Ketch on to [ConsentUtils]. */
class ConsentEventManager(
    val ketchManager: KetchManager,
    val consentUpdater: ConsentUtils,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The running consent update, null when none runs. */
    var updateConsentJob: Job? = null

    /**
     * The collection of Ketch's events; none runs when it is null or no longer active. A stopped
     * collection clears it as it ends, later, and leaves a newer one that runs set (a recreated
     * screen starts one before that).
     */
    var ketchEventsJob: Job? = null
        set(value) { if (value != null || field?.isActive != true) field = value }

    /**
     * Follows Ketch's events for [activity]: a closed web view sets Ketch up again there and
     * updates the consent, new consent values update it.
     */
    fun startListening(activity: FragmentActivity) {
        if (ketchEventsJob?.isActive == true) return
        ketchEventsJob = scope.launch { collectKetchEvents(this, activity) }
    }

    fun stopListening() {
        ketchEventsJob?.cancel()
    }

    /** Sends the user's current consent to the SDKs; a newer update replaces one still running. */
    fun updateConsent() {
        updateConsentJob?.cancel()
        updateConsentJob = scope.launch { updateConsentSafely(this) }
    }
}
