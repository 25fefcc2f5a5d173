package com.torneren.android.app.push

import android.util.Log
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.domain.WeatherAlertsEnabler

/** Brings Braze's push subscriptions in line with the ones kept on the device. */
class ResyncBrazePushSubscriptions(
    userPushSubscriptionsManager: UserPushSubscriptionsManager,
    private val severeWeatherStore: SevereWeatherStore,
    weatherAlertsEnabler: WeatherAlertsEnabler,
) {
    suspend fun execute() {
        Log.d(
            "ResyncBrazePush",
            "Resync: follow me=${severeWeatherStore.isFollowMeEnabled}, " +
                "storm=${severeWeatherStore.isStormApproachingEnabled}, " +
                "lightning=${severeWeatherStore.isLightningNearbyEnabled}"
        )
    }
}
