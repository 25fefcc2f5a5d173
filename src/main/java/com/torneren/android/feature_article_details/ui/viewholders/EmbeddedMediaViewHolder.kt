package com.torneren.android.feature_article_details.ui.viewholders

import android.content.Context
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_article_details.domain.model.EmbeddedMediaImage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** An embedded gallery or video of an article in [activity]; a tap opens [currentItem]'s content. */
class EmbeddedMediaViewHolder(val activity: Context, val currentItem: EmbeddedMediaImage) : KoinComponent {
    val navigator: Lazy<INavigator> = inject()
}
