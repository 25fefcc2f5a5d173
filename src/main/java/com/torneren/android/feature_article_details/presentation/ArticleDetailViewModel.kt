package com.torneren.android.feature_article_details.presentation

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.torneren.android.feature_article_details.domain.GetDetailContent

/** View model of the article detail screen. */
class ArticleDetailViewModel(
    private val dispatchers: CoroutineDispatcherProvider,
    private val getDetailContent: GetDetailContent,
    private val articleDetailSettings: ArticleDetailSettings,
    private val articlesViewedTracker: ArticlesViewedTracker,
)
