package com.welredor.android.thirdparty.api.model

import java.util.Date

/** One stored usage as it is reported. */
data class ThirdPartyDataUsageBody(
    val userId: String?,
    val time: Date?,
    val tpdSegments: Map<*, *>?,
)
