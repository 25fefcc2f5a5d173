package com.torneren.android.app.ads_analytics

/** The user attributes the app keeps in Braze. */
interface BrazeAnalytics {
    fun updateBrazeCurrentZip()

    fun setStormApproachingOn(isOn: Boolean)

    fun setLightningNearbyOn(isOn: Boolean)

    fun setFollowMeWeatherOn(isOn: Boolean)

    fun refreshUserSevereWeatherZips()

    fun setUserGeoHash(geoHash: String)

    fun unSetUserGeoHash()
}
