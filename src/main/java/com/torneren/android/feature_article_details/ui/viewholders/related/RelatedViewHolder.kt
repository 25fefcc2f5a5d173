package com.torneren.android.feature_article_details.ui.viewholders.related

import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_article_details.domain.model.RelatedItem
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** A related content item embedded in an article in [activity]; a tap reports it and opens it. */
class RelatedViewHolder(val activity: ArticleDetailActivity, val currentItem: RelatedItem) : KoinComponent {
    val relatedContentAnalytics: Lazy<RelatedContentAnalytics> = inject()
    val analyticsManager: Lazy<FirebaseAnalyticsManager> = inject()
    val navigator: Lazy<INavigator> = inject()
}
