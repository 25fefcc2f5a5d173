package com.torneren.android.app.utils

import android.location.Location
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.application.BrazeGeoHashSetter
import com.torneren.android.app.utils.location.IActiveZipTracker

/**
 * [BrazeFollowMeManager] that records the location ZIP in the active ZIP tracker and then has
 * Braze pick it up.
 */
class BrazeFollowMeWeatherUtils(
    private val activeZipTracker: IActiveZipTracker,
    private val brazeGeoHashSetter: BrazeGeoHashSetter,
    private val brazeAnalytics: BrazeAnalytics,
) : BrazeFollowMeManager {

    override fun sendUserGeoHashToBraze(location: Location?) {
        brazeGeoHashSetter.setBrazeUserGeoHash(location)
    }

    override fun updateBrazeCurrentZip(zip: String) {
        activeZipTracker.setUserLocationZip(zip)
        brazeAnalytics.updateBrazeCurrentZip()
    }

    override fun executeFollowMeWeather(zip: String) {
        activeZipTracker.setUserLocationZip(zip)
        // The severe weather ZIPs sent to Braze include the location ZIP just stored.
        brazeAnalytics.refreshUserSevereWeatherZips()
    }
}
