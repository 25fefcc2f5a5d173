package com.torneren.android.app.push.twc

import android.util.Log
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.utils.notification.INotificationCreator
import com.torneren.android.app.utils.notification.NotificationCreationRequest

/**
 * [LightningPushHandler] for the user's Lightning Nearby alert: while the alert is on, a strike
 * push asks [notificationCreator] for a notification that opens the radar. With the alert off
 * (e.g. turned off after the push was sent), the push is dropped.
 */
class LightningPushHandlerImpl(
    private val severeWeatherStore: SevereWeatherStore,
    private val notificationCreator: INotificationCreator,
) : LightningPushHandler {

    override fun process(data: Map<String, String>): Boolean {
        if (!severeWeatherStore.isLightningNearbyEnabled) {
            Log.w(TAG, "Lightning Nearby is off; dropping lightning push")
            return false
        }
        notificationCreator.showNotificationIfSettingsAllow(
            NotificationCreationRequest.create(
                "new_notif_chan_general",
                "Lightning Nearby", "Lightning Nearby",
                "Lightning has been detected near your location.",
                "native/weather/radar",
            )
        )
        return true
    }

    private companion object {
        const val TAG = "LightningPushHandler"
    }
}
