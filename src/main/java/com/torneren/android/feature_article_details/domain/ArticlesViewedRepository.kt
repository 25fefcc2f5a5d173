package com.torneren.android.feature_article_details.domain

import com.torneren.android.feature_article_details.domain.model.ArticleView

/** Repository of the articles the user has viewed. */
class ArticlesViewedRepository(private val articleHistoryDataSource: ArticleHistoryDataSource) {
    /** Every recorded view, oldest first. */
    fun getViewHistory(): List<ArticleView> = articleHistoryDataSource.getViewHistory()

    /** Records [view]. */
    fun addView(view: ArticleView) = articleHistoryDataSource.addView(view)
}
