package com.torneren.android.app.ads_analytics

import android.content.Context
import android.util.Log
import com.braze.Braze
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.content.GetContentMeta
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.preferences.ArticlePreferences

/**
 * [BrazeAnalytics] keeping the user's custom attributes on the current Braze user of this device.
 * Each change replaces the attribute's value; a geohash is removed when unset.
 */
class BrazeAnalyticsImpl(
    context: Context,
    private val activeZipTracker: IActiveZipTracker,
    private val severeWeatherStore: SevereWeatherStore,
    getContentMeta: GetContentMeta,
    private val braze: Braze,
    dispatchers: CoroutineDispatcherProvider,
    articlePreferences: ArticlePreferences,
) : BrazeAnalytics {

    /** The custom attributes the Braze user now holds, by name. */
    val customAttributes: Map<String, Any>
        get() = braze.currentUser?.customAttributes.orEmpty()

    private fun setAttribute(key: String, value: Boolean) {
        braze.currentUser?.setCustomUserAttribute(key, value)
        Log.d(TAG, "Braze user ${braze.deviceId}: $key = $value")
    }

    private fun setAttribute(key: String, value: String) {
        braze.currentUser?.setCustomUserAttribute(key, value)
        Log.d(TAG, "Braze user ${braze.deviceId}: $key = $value")
    }

    private fun setArray(key: String, values: List<String>) {
        braze.currentUser?.setCustomAttributeArray(key, values.toTypedArray())
        Log.d(TAG, "Braze user ${braze.deviceId}: $key = $values")
    }

    /** Sets the ZIP code the user is at, as the active ZIP tracker now knows it. */
    override fun updateBrazeCurrentZip() = setAttribute(ATTR_CURRENT_ZIP, activeZipTracker.currentZip)

    override fun setStormApproachingOn(isOn: Boolean) = setAttribute(ATTR_STORM_APPROACHING, isOn)

    override fun setLightningNearbyOn(isOn: Boolean) = setAttribute(ATTR_LIGHTNING_NEARBY, isOn)

    override fun setFollowMeWeatherOn(isOn: Boolean) = setAttribute(ATTR_FOLLOW_ME, isOn)

    override fun setAutoplayVideosOn(isOn: Boolean) = setAttribute(ATTR_AUTOPLAY_VIDEOS, isOn)

    /**
     * Sets the three severe weather attributes from what the store now holds, and the ZIP codes
     * severe weather is followed at: the location ZIP while follow-me weather is on (storm and
     * lightning alerts are registered at coordinates, not ZIP codes), none otherwise.
     */
    override fun refreshUserSevereWeatherZips() {
        setAttribute(ATTR_FOLLOW_ME, severeWeatherStore.isFollowMeEnabled)
        setAttribute(ATTR_STORM_APPROACHING, severeWeatherStore.isStormApproachingEnabled)
        setAttribute(ATTR_LIGHTNING_NEARBY, severeWeatherStore.isLightningNearbyEnabled)
        val locationZip = activeZipTracker.userLocationZip
        setArray(
            ATTR_SEVERE_WEATHER_ZIPS,
            if (severeWeatherStore.isFollowMeEnabled && locationZip.isNotBlank()) listOf(locationZip) else emptyList()
        )
    }

    override fun setUserGeoHash(geoHash: String) = setAttribute(ATTR_GEOHASH, geoHash)

    override fun unSetUserGeoHash() {
        braze.currentUser?.unsetCustomUserAttribute(ATTR_GEOHASH)
        Log.d(TAG, "Braze user ${braze.deviceId}: $ATTR_GEOHASH unset")
    }

    /** Sets the ids of the alerts subscribed to, in their order. */
    override fun setPushSubscriptions(subscriptions: Map<String, Boolean>) =
        setArray(ATTR_PUSH_SUBSCRIPTIONS, subscriptions.filterValues { it }.keys.toList())

    private companion object {
        const val TAG = "BrazeAnalytics"
        const val ATTR_STORM_APPROACHING = "storm_approaching_enabled"
        const val ATTR_LIGHTNING_NEARBY = "lightning_nearby_enabled"
        const val ATTR_FOLLOW_ME = "follow_me_weather_enabled"
        const val ATTR_AUTOPLAY_VIDEOS = "autoplay_videos_enabled"
        const val ATTR_GEOHASH = "geohash"
        const val ATTR_CURRENT_ZIP = "current_zip"
        const val ATTR_SEVERE_WEATHER_ZIPS = "severe_weather_zips"
        const val ATTR_PUSH_SUBSCRIPTIONS = "push_subscriptions"
    }
}
