package com.torneren.android.app.push

import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.domain.WeatherAlertsEnabler

/** Brings Braze's push subscriptions in line with the ones kept on the device. */
class ResyncBrazePushSubscriptions(
    private val userPushSubscriptionsManager: UserPushSubscriptionsManager,
    private val severeWeatherStore: SevereWeatherStore,
    weatherAlertsEnabler: WeatherAlertsEnabler,
) {
    /** The standard alert subscriptions and the severe weather alerts the store has on. */
    suspend fun execute() {
        userPushSubscriptionsManager.resyncBraze(
            followMeOn = severeWeatherStore.isFollowMeEnabled,
            stormApproachingOn = severeWeatherStore.isStormApproachingEnabled,
            lightningNearbyOn = severeWeatherStore.isLightningNearbyEnabled,
        )
    }
}
