package com.torneren.android.app.domain

/** Tells the consent layer what Comscore needs. */
interface ComscoreConsent {
    /** Sends the user's current consent to Comscore. */
    fun updateConsent()
}
