package com.torneren.android.app.videoplayer

import android.content.Context
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.consent.ConsentUtils

/** Fetches Amazon (APS) bid parameters for video prerolls, honouring CCPA and consent. */
class AmazonPrerollParamsFetcher(
    context: Context,
    ccpaRepository: CCPARepository,
    consentUtils: ConsentUtils
)
