package com.torneren.android.app.consent

/** Hands consent changes from Ketch on to [ConsentUtils]. */
class ConsentEventManager(
    ketchManager: KetchManager,
    consentUtils: ConsentUtils,
)
