/*
 * Stores three severe-weather alert switches (follow me, storm approaching, lightning nearby) as
 * booleans in the preferences storage. Each getter and setter pair shares one AppConstants key.
 * Every read goes straight to storage, so a set is seen by the next get.
 */
package com.torneren.android.app.utils.preferences

import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.application.SevereWeatherStore

/**
 * [SevereWeatherStore] kept in the preferences storage. Every alert is off until turned on.
 */
class SevereWeatherPreferences(private val storage: BasePreferencesStorage) : SevereWeatherStore {

    override fun isFollowMeEnabled(): Boolean =
        storage.getBoolean(AppConstants.PREF_FOLLOW_ME_WEATHER_ENABLED, false)

    /**
     * Writes the key that isFollowMeEnabled reads; the two must keep sharing it.
     */
    override fun setFollowMeEnabled(enabled: Boolean) =
        storage.putBoolean(AppConstants.PREF_FOLLOW_ME_WEATHER_ENABLED, enabled)

    override fun isStormApproachingEnabled(): Boolean =
        storage.getBoolean(AppConstants.PREF_STORM_APPROACHING_ENABLED, false)

    override fun setStormApproachingEnabled(enabled: Boolean) =
        storage.putBoolean(AppConstants.PREF_STORM_APPROACHING_ENABLED, enabled)

    /**
     * Reads false until setLightningNearbyEnabled has written the key.
     */
    override fun isLightningNearbyEnabled(): Boolean =
        storage.getBoolean(AppConstants.PREF_LIGHTNING_NEARBY_ENABLED, false)

    override fun setLightningNearbyEnabled(enabled: Boolean) =
        storage.putBoolean(AppConstants.PREF_LIGHTNING_NEARBY_ENABLED, enabled)
}
