package com.torneren.android.app.feed.views.utilitymap.eligibility

import android.content.Context
import com.torneren.android.app.feed.views.utilitymap.GetViciniConfig

/** Builds the parameters of the Vicini eligibility request. */
class GetEligibilityParams(
    context: Context,
    getViciniConfig: GetViciniConfig,
    mapper: EligibilityParamsMapper
)
