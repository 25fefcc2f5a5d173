package com.torneren.android.feature_article_details.presentation

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.torneren.android.feature_article_details.domain.GetDetailContent

/** View model of the article detail screen. */
class ArticleDetailViewModel(
    dispatchers: CoroutineDispatcherProvider,
    getDetailContent: GetDetailContent,
    articleDetailSettings: ArticleDetailSettings,
    articlesViewedTracker: ArticlesViewedTracker,
)
