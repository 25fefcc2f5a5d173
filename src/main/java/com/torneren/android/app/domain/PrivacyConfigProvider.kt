package com.torneren.android.app.domain

/** Hands privacy settings to the ad SDKs. */
interface PrivacyConfigProvider {
    /** Sets the IAB US Privacy string sent with ad requests; null for none. */
    fun setUsPrivacyString(usPrivacyString: String?)
}
