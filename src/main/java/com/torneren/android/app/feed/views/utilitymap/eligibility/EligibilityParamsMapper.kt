package com.torneren.android.app.feed.views.utilitymap.eligibility

import android.location.Location

/** Maps the station and device data to the eligibility request parameters. */
class EligibilityParamsMapper {
    /** The query parameters: the [station], and the [location]'s latitude and longitude when it is known. */
    fun map(station: String, location: Location?): Map<String, String> = buildMap {
        put("station", station)
        if (location != null) {
            put("latitude", location.latitude.toString())
            put("longitude", location.longitude.toString())
        }
    }
}
