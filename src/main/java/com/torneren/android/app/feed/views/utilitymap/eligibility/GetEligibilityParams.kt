package com.torneren.android.app.feed.views.utilitymap.eligibility

import android.content.Context
import android.location.Location
import com.torneren.android.app.R
import com.torneren.android.app.feed.views.utilitymap.GetViciniConfig

/** Builds the parameters of the Vicini eligibility request. */
class GetEligibilityParams(
    private val context: Context,
    getViciniConfig: GetViciniConfig,
    private val mapper: EligibilityParamsMapper
) {
    /** The request parameters of the app's station for the user at [location] (null: not known). */
    operator fun invoke(location: Location?): Map<String, String> =
        mapper.map(context.getString(R.string.api_station), location)
}
