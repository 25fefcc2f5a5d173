package com.torneren.android.feature_article_details.ui.viewholders.header

import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_article_details.databinding.ItemArticleHeaderBinding
import com.torneren.android.feature_article_details.domain.model.HeaderItem
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The header row of an article screen in [activity], for a header item of type [T]. */
open class HeaderViewHolder<T : HeaderItem>(
    val binding: ItemArticleHeaderBinding,
    val activity: ArticleDetailActivity,
) : KoinComponent {
    val navigator: INavigator by inject()

    val analyticsManager: Lazy<FirebaseAnalyticsManager> = inject()

    /** The header item shown, set when the row is bound. */
    lateinit var currentItem: T

    /** The row's position in the article's list, -1 until bound. */
    var bindingAdapterPosition: Int = -1
}
