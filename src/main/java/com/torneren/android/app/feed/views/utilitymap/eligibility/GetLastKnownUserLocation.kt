package com.torneren.android.app.feed.views.utilitymap.eligibility

import com.torneren.android.app.utils.location.FusedLocationApiHelper

/** Gives the user's last known location from [locationHelper]. */
class GetLastKnownUserLocation(
    private val locationHelper: FusedLocationApiHelper
)
