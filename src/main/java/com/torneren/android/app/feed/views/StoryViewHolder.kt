package com.torneren.android.app.feed.views

import android.view.View
import com.torneren.android.app.utils.INavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The feed row of one story; a click opens it through [navigator]. */
class StoryViewHolder(val itemView: View) : KoinComponent {
    @JvmField
    val navigator: Lazy<INavigator> = inject()

    companion object
}
