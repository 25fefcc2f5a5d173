package com.torneren.android.app.feed.views.tab

import android.view.View
import com.torneren.android.app.utils.INavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The feed row of a tabbed unit; a click on its lead item opens it through [navigator]. */
class TabViewHolder(val itemView: View) : KoinComponent {
    @JvmField
    val navigator: Lazy<INavigator> = inject()
}
