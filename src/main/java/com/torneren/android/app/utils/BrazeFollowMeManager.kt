package com.torneren.android.app.utils

import android.location.Location

/**
 * Passes the user's location and ZIP code on to Braze for follow-me weather.
 */
interface BrazeFollowMeManager {

    /** Sets the user's geohash in Braze from [location]; null leaves the current one. */
    fun sendUserGeoHashToBraze(location: Location?)

    /** Makes [zip] the user's current ZIP code in Braze. */
    fun updateBrazeCurrentZip(zip: String)

    /** Moves the follow-me weather alerts to [zip]. */
    fun executeFollowMeWeather(zip: String)
}
