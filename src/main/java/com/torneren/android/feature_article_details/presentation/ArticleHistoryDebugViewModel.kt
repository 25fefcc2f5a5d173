package com.torneren.android.feature_article_details.presentation

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.domain.ArticlesViewedRepository

/** View model of the debug screen that lists the article view history. */
class ArticleHistoryDebugViewModel(
    dispatchers: CoroutineDispatcherProvider,
    articlesViewedRepository: ArticlesViewedRepository,
)
