package com.torneren.android.feature_article_details.domain

import com.torneren.android.app.utils.CoroutineDispatcherProvider

/** Tracks how long articles are viewed and stores the views in [articlesViewedRepository]. */
class ArticlesViewedTracker(
    val dispatchers: CoroutineDispatcherProvider,
    private val articlesViewedRepository: ArticlesViewedRepository,
)
