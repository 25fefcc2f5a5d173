package com.torneren.android.app.feature_settings.ui.push.adapter

import android.view.View
import com.torneren.android.app.push.PushSubscriptionItem

/** An arrow row of the push settings: [itemView] shows [currentItem]; a tap goes to [onItemClicked]. */
class PushAlertArrowViewHolder(
    val itemView: View,
    val currentItem: PushSubscriptionItem,
    val onItemClicked: (PushSubscriptionItem) -> Unit,
)
