package com.torneren.android.app.feed.views.utilitymap.eligibility

import android.location.Location
import com.torneren.android.app.utils.location.FusedLocationApiHelper

/** Gives the user's last known location from [locationHelper]. */
class GetLastKnownUserLocation(
    private val locationHelper: FusedLocationApiHelper
) {
    /** The last location the helper received; null when it has none yet. */
    operator fun invoke(): Location? = locationHelper.currentLocation
}
