package com.torneren.android.app.ads_analytics

/** The user attributes the app keeps in Braze. */
interface BrazeAnalytics {
    fun updateBrazeCurrentZip()

    fun setStormApproachingOn(isOn: Boolean)

    fun setLightningNearbyOn(isOn: Boolean)

    fun setFollowMeWeatherOn(isOn: Boolean)

    fun setAutoplayVideosOn(isOn: Boolean)

    fun refreshUserSevereWeatherZips()

    fun setUserGeoHash(geoHash: String)

    fun unSetUserGeoHash()

    /** Sets the alerts the user is subscribed to for push, given as alert id to subscribed flag. */
    fun setPushSubscriptions(subscriptions: Map<String, Boolean>)
}
