package com.torneren.android.app.ccpa

import com.torneren.android.app.ccpa.data.local.CCPALocalDataSource

/** [CCPARepository] kept in the on-device [CCPALocalDataSource]. */
class CCPARepositoryImpl(private val localDataSource: CCPALocalDataSource) : CCPARepository {

    override fun getUsPrivacyString(): String? = localDataSource.usPrivacyString

    /** The US Privacy string's third character is the opt-out-of-sale flag: Y, N, or - (unknown). */
    override fun isOptedOutOfSale(): Boolean? =
        when (getUsPrivacyString()?.getOrNull(2)?.uppercaseChar()) {
            'Y' -> true
            'N' -> false
            else -> null
        }
}
