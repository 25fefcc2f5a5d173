/*
 * Receives Firebase Cloud Messaging messages and passes the data map of each one to a single
 * TWCPushHandler, which holds a lightning handler and a start/stop precipitation handler.
 */
package com.torneren.android.app.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.push.twc.LightningPushHandlerImpl
import com.torneren.android.app.push.twc.StartStopPrecipitationPushHandlerImpl
import com.torneren.android.app.push.twc.TWCPushHandler
import com.torneren.android.app.utils.notification.NotificationCreator
import org.koin.android.ext.android.inject

/** The app's push entry: data payloads of received messages go to the [TWCPushHandler]. */
class HTVFirebaseMessagingService : FirebaseMessagingService() {

    private val severeWeatherStore by inject<SevereWeatherStore>()

    private val twcPushHandler by lazy {
        // Built on the first message, when applicationContext is available. Both handlers share
        // this one NotificationCreator, and the lightning handler also gets the severe weather
        // store.
        val notificationCreator = NotificationCreator(applicationContext)
        TWCPushHandler(
            LightningPushHandlerImpl(severeWeatherStore, notificationCreator),
            StartStopPrecipitationPushHandlerImpl(notificationCreator),
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        twcPushHandler.handle(remoteMessage.data)
    }
}
