/*
 * Implements the domain history source over the DAO: reads map each stored row to an ArticleView,
 * and writes wrap a view in a new row.
 */
package com.torneren.android.feature_article_details.data.history

import com.torneren.android.feature_article_details.domain.model.ArticleView
import com.torneren.android.feature_article_details.domain.ArticleHistoryDataSource

/** Article view history kept in the local article database. */
class ArticleHistoryDBDataSource(
    private val articleHistoryDAO: ArticleHistoryDAO,
    private val articleHistoryMapper: ArticleHistoryMapper,
) : ArticleHistoryDataSource {
    /**
     * The order is whatever the DAO returns, because the mapper only copies coid and timestamps.
     */
    override fun getViewHistory(): List<ArticleView> = articleHistoryDAO.getHistory().map(articleHistoryMapper::map)

    /**
     * The id 0 is never stored, because insert binds only coid and the two timestamps and the
     * table's autoincrement assigns the id.
     */
    override fun addView(view: ArticleView) = articleHistoryDAO.insert(ArticleViewedEntity(0, view.coid, view.startTs, view.endTs))
}
