package com.torneren.android.app.ccpa

/** The user's CCPA (California privacy) choices. */
interface CCPARepository {
    /** The IAB US Privacy string of the user's choice, or null while the user has made none. */
    fun getUsPrivacyString(): String?

    /** Whether the user opted out of the sale of their data; null while that is unknown. */
    fun isOptedOutOfSale(): Boolean?
}
