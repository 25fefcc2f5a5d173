package com.torneren.android.feature_article_details.domain

import com.hearst.android.hub.Either
import com.hearst.android.hub.map
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.domain.GetViciniElegibility
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.data.ArticleDetailMapper
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import kotlinx.coroutines.withContext

/** Use case: loads an article's content and maps it for the detail screen. */
class GetDetailContent(
    private val dispatchers: CoroutineDispatcherProvider,
    private val contentRepository: ContentRepository,
    getViciniElegibility: GetViciniElegibility,
    private val articleDetailMapper: ArticleDetailMapper,
) {
    /** The content [coid] mapped to its header and its body items, loaded off the main thread. */
    suspend fun execute(coid: Int): Either<Throwable, Pair<ArticleHeader, List<Any>>> = withContext(dispatchers.io) {
        contentRepository.getContent(coid).map { articleDetailMapper.map(it) to articleDetailMapper.mapItems(it) }
    }
}
