package com.torneren.android.app.consent

import com.ketch.android.Ketch
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.utils.CoroutineDispatcherProvider

/** Ketch consent management for the given organization/property code. */
class KetchManager(
    organizationCode: String,
    repository: CCPARepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    /** The organization's Ketch consent experiences. */
    val ketch = Ketch(organizationCode)

    /** Opens Ketch's consent preferences. */
    fun showPreferences() {
        ketch.showPreferences()
    }
}
