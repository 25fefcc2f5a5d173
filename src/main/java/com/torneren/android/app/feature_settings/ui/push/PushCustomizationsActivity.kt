package com.torneren.android.app.feature_settings.ui.push

import android.Manifest
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feature_settings.ui.push.adapter.NotificationPermissionRequester
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.push.UserPushSubscriptionsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The push notification settings screen that the settings screen's push button opens. */
class PushCustomizationsActivity : HTVActivity(), NotificationPermissionRequester, KoinComponent {

    private val subscriptionManager: UserPushSubscriptionsManager by inject()

    override fun requestNotificationPermission() =
        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATION_PERMISSION)

    /** A tap on a subscription row subscribes the user to its alert, as the user's own choice. */
    fun onPushSubscriptionItemClicked(item: PushSubscriptionItem) {
        subscriptionManager.userModifiedSubscriptions = true
        subscriptionManager.updateAlertSubscription(item.alertsStandardItem, true)
    }

    private companion object {
        const val REQUEST_NOTIFICATION_PERMISSION = 1
    }
}
