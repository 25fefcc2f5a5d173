package com.torneren.android.app.ccpa.data.local

/** On-device store of the CCPA settings. */
interface CCPALocalDataSource {
    /** The IAB US Privacy string the consent tool stored (e.g. "1YNN"), or null when none is. */
    val usPrivacyString: String?
}
