/*
 * Turns a precipitation start/stop push payload into a notification. The payload needs a locKey
 * that is present and not in the unsupported list, plus a non-blank startMin, which replaces the
 * <start> placeholder in that locKey's text template. Each rejected payload is logged and returns
 * false. True is returned only after a request has been handed to the notification creator, which
 * may still suppress it based on settings.
 */
package com.torneren.android.app.push.twc

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.notification.INotificationCreator
import com.torneren.android.app.utils.notification.NotificationCreationRequest
import timber.log.Timber

class StartStopPrecipitationPushHandlerImpl(private val notificationCreator: INotificationCreator) : StartStopPrecipitationPushHandler {

    override fun process(data: Map<String, String>): Boolean {
        // Loc keys that are never turned into a notification
        val unsupportedLocKeys = listOf(
            "LG_C",
            "LG_D")

        val locKeyValue = data["locKey"]
        val startMinValue = data["startMin"]

        // A missing locKey is rejected here too, so getTextTemplate below only ever receives a
        // non-null key.
        if (locKeyValue == null ||
            locKeyValue in unsupportedLocKeys) {
            Timber.tag(LOG_TAG)
            Timber.w(null as Throwable?, "Won't parse this locKey: $locKeyValue")
            return false
        }

        val notificationText: String?
        if (startMinValue.isNullOrBlank()) {
            notificationText = null
            Timber.tag(LOG_TAG)
            Timber.w(null as Throwable?, "Can't use this startMin: $startMinValue")
        } else {
            val notificationTextTemplate = getTextTemplate(locKeyValue)
            // Example: the template "Rain in <start> min" with startMin "15" gives "Rain in 15
            // min". A null template gives null text.
            notificationText = notificationTextTemplate?.replace("<start>", startMinValue)

            if (notificationText == null) {
                Timber.tag(LOG_TAG)
                Timber.w(null as Throwable?, "Can't use this locKey: $locKeyValue")
            }
        }

        // Catches null text from either branch above, and also a template that yields blank text.
        if (notificationText.isNullOrBlank()) {
            Timber.tag(LOG_TAG)
            Timber.w(null as Throwable?, "Can't use this notificationText: $notificationText")
            return false
        }

        notificationCreator.showNotificationIfSettingsAllow(
            NotificationCreationRequest.create(
                "new_notif_chan_general",
                "Storm Approaching", "Storm Approaching",
                notificationText,
                "native/weather/radar",
            )
        )

        return true
    }
}
