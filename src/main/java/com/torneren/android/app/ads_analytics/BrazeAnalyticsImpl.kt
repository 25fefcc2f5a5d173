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
 * [BrazeAnalytics] keeping the user's custom attributes for the Braze user of this device. Each
 * change replaces the attribute's value; a geohash is removed when unset.
 */
class BrazeAnalyticsImpl(
    context: Context,
    activeZipTracker: IActiveZipTracker,
    private val severeWeatherStore: SevereWeatherStore,
    getContentMeta: GetContentMeta,
    private val braze: Braze,
    dispatchers: CoroutineDispatcherProvider,
    articlePreferences: ArticlePreferences,
) : BrazeAnalytics {

    private val attributes = LinkedHashMap<String, Any>()

    /** The custom attributes currently set, by name. */
    val customAttributes: Map<String, Any>
        get() = synchronized(attributes) { LinkedHashMap(attributes) }

    private fun setAttribute(key: String, value: Any) {
        synchronized(attributes) { attributes[key] = value }
        Log.d(TAG, "Braze user ${braze.deviceId}: $key = $value")
    }

    override fun updateBrazeCurrentZip() {
        Log.d(TAG, "Braze user ${braze.deviceId}: current zip refresh requested")
    }

    override fun setStormApproachingOn(isOn: Boolean) = setAttribute(ATTR_STORM_APPROACHING, isOn)

    override fun setLightningNearbyOn(isOn: Boolean) = setAttribute(ATTR_LIGHTNING_NEARBY, isOn)

    override fun setFollowMeWeatherOn(isOn: Boolean) = setAttribute(ATTR_FOLLOW_ME, isOn)

    /** Sets the three severe weather attributes from what the store now holds. */
    override fun refreshUserSevereWeatherZips() {
        setAttribute(ATTR_FOLLOW_ME, severeWeatherStore.isFollowMeEnabled)
        setAttribute(ATTR_STORM_APPROACHING, severeWeatherStore.isStormApproachingEnabled)
        setAttribute(ATTR_LIGHTNING_NEARBY, severeWeatherStore.isLightningNearbyEnabled)
    }

    override fun setUserGeoHash(geoHash: String) = setAttribute(ATTR_GEOHASH, geoHash)

    override fun unSetUserGeoHash() {
        synchronized(attributes) { attributes.remove(ATTR_GEOHASH) }
        Log.d(TAG, "Braze user ${braze.deviceId}: $ATTR_GEOHASH unset")
    }

    private companion object {
        const val TAG = "BrazeAnalytics"
        const val ATTR_STORM_APPROACHING = "storm_approaching_enabled"
        const val ATTR_LIGHTNING_NEARBY = "lightning_nearby_enabled"
        const val ATTR_FOLLOW_ME = "follow_me_weather_enabled"
        const val ATTR_GEOHASH = "geohash"
    }
}
