package com.torneren.android.feature_article_details.domain

import com.hearst.android.hub.Either
import com.hearst.android.hub.map
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.domain.GetViciniElegibility
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.data.ArticleDetailMapper
import com.torneren.android.feature_article_details.domain.model.ArticleDetail
import kotlinx.coroutines.withContext

/** Use case: loads an article's content and maps it for the detail screen. */
class GetDetailContent(
    private val dispatchers: CoroutineDispatcherProvider,
    private val contentRepository: ContentRepository,
    getViciniElegibility: GetViciniElegibility,
    private val articleDetailMapper: ArticleDetailMapper,
) {
    /** The content [coid] mapped to its header and body rows, loaded off the main thread. */
    suspend fun execute(coid: Int): Either<Throwable, ArticleDetail> = withContext(dispatchers.io) {
        contentRepository.getContent(coid).map { ArticleDetail(articleDetailMapper.map(it), articleDetailMapper.mapItems(it)) }
    }
}
