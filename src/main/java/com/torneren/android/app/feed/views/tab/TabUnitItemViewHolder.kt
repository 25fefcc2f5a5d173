package com.torneren.android.app.feed.views.tab

import android.view.View
import com.torneren.android.app.utils.INavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** One item of a tab unit; a click opens its media through [navigator]. */
class TabUnitItemViewHolder(val itemView: View) : KoinComponent {
    @JvmField
    val navigator: Lazy<INavigator> = inject()
}
