package com.torneren.android.feature_article_details.domain.model

/** One view of the article [coid], from [startTs] to [endTs] (epoch millis). */
data class ArticleView(
    val coid: Int,
    val startTs: Long,
    val endTs: Long,
)
