package com.torneren.android.app.consent

import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.domain.ComscoreConsent
import com.torneren.android.app.domain.PrivacyConfigProvider

/** Applies the user's privacy choices to Comscore and the ad SDKs. */
class ConsentUtils(
    ccpaRepository: CCPARepository,
    comscoreConsent: ComscoreConsent,
    privacyConfigProvider: PrivacyConfigProvider,
)
