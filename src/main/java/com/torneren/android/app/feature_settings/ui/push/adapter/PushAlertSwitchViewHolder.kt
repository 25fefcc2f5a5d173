package com.torneren.android.app.feature_settings.ui.push.adapter

import com.torneren.android.app.feature_settings.databinding.ItemPushAlertSwitchBinding
import com.torneren.android.app.push.UserPushSubscriptionsManager

/** A push alert row of the push settings list; its switch changes the alert's subscription. */
class PushAlertSwitchViewHolder(
    val binding: ItemPushAlertSwitchBinding,
    val subscriptionManager: UserPushSubscriptionsManager,
    val permissionRequester: NotificationPermissionRequester,
)
