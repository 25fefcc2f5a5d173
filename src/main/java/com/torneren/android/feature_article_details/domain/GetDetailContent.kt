package com.torneren.android.feature_article_details.domain

import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.domain.GetViciniElegibility
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.data.ArticleDetailMapper

/** Use case: loads an article's content and maps it for the detail screen. */
class GetDetailContent(
    dispatchers: CoroutineDispatcherProvider,
    contentRepository: ContentRepository,
    getViciniElegibility: GetViciniElegibility,
    articleDetailMapper: ArticleDetailMapper,
)
