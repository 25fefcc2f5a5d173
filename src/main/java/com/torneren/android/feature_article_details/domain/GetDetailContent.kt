package com.torneren.android.feature_article_details.domain

import com.hearst.android.hub.Either
import com.hearst.android.hub.map
import com.hearst.android.hub.value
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
    private val getViciniElegibility: GetViciniElegibility,
    private val articleDetailMapper: ArticleDetailMapper,
) {
    /**
     * The content [coid] mapped to its header and its body rows, loaded off the main thread; the
     * header shows the near-me map only when the user is found eligible for Vicini.
     */
    suspend fun execute(coid: Int): Either<Throwable, ArticleDetail> = withContext(dispatchers.io) {
        contentRepository.getContent(coid).map { content ->
            val header = articleDetailMapper.map(content)
            header.showsNearMeMap = (getViciniElegibility() as? Either.Right)?.value == true
            ArticleDetail(header, articleDetailMapper.mapItems(content))
        }
    }
}
