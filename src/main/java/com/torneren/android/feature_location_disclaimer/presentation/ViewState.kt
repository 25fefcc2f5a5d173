package com.torneren.android.feature_location_disclaimer.presentation

/** What the location disclaimer screen shows. */
data class ViewState(val disclaimerData: DisclaimerData)

/** The disclaimer's text, HTML that may hold links; null when there is none. */
data class DisclaimerData(val disclaimerText: String?)
