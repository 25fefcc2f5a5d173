package com.torneren.android.app.feed.views

import android.view.View
import com.torneren.android.app.utils.INavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The feed row promoting an on-air show; a click opens its media through [navigator]. */
class OnAirPromoViewHolder(val itemView: View) : KoinComponent {
    @JvmField
    val navigator: Lazy<INavigator> = inject()

    companion object
}
