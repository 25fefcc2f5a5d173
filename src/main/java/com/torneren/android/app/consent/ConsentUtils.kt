package com.torneren.android.app.consent

import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.domain.ComscoreConsent
import com.torneren.android.app.domain.PrivacyConfigProvider

/** Applies the user's privacy choices to Comscore and the ad SDKs. */
class ConsentUtils(
    private val ccpaRepository: CCPARepository,
    private val comscoreConsent: ComscoreConsent,
    private val privacyConfigProvider: PrivacyConfigProvider,
) {
    /** Sends the user's current CCPA choice (opt-out of sale) to the ad SDKs and to Comscore. */
    suspend fun updateUserOptOutOfSaleStatus() {
        privacyConfigProvider.setUsPrivacyString(ccpaRepository.getUsPrivacyString())
        comscoreConsent.updateConsent()
    }
}
