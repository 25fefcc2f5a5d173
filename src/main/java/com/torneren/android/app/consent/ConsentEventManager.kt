package com.torneren.android.app.consent

/** Hands consent changes from Ketch on to [ConsentUtils]. */
class ConsentEventManager(
    private val ketchManager: KetchManager,
    private val consentUtils: ConsentUtils,
)
