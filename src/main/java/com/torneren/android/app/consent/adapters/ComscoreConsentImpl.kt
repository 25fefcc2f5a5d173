/*
 * Lets ConsentUtils push consent to Comscore through the ComscoreConsent interface by forwarding
 * each call to the app's wrapper.
 */
package com.torneren.android.app.consent.adapters

import com.torneren.android.app.ads_analytics.ComscoreWrapper
import com.torneren.android.app.domain.ComscoreConsent

/** [ComscoreConsent] on top of the app's [ComscoreWrapper]. */
class ComscoreConsentImpl(private val comscoreWrapper: ComscoreWrapper) : ComscoreConsent {
    override fun updateConsent() = comscoreWrapper.updateConsent()
}
