package com.torneren.android.feature_article_details.data.history

import com.torneren.android.feature_article_details.domain.ArticleHistoryDataSource

/** Article view history kept in the local article database. */
class ArticleHistoryDBDataSource(
    articleHistoryDAO: ArticleHistoryDAO,
    articleHistoryMapper: ArticleHistoryMapper,
) : ArticleHistoryDataSource
