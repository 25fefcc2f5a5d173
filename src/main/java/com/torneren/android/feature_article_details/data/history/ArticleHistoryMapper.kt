package com.torneren.android.feature_article_details.data.history

import com.torneren.android.feature_article_details.domain.model.ArticleView

/** Maps rows of the article history table to the domain's view records. */
class ArticleHistoryMapper {
    fun map(entity: ArticleViewedEntity): ArticleView = ArticleView(entity.coid, entity.startTs, entity.endTs)
}
