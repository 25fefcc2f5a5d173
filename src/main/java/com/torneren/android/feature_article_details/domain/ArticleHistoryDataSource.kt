package com.torneren.android.feature_article_details.domain

import com.torneren.android.feature_article_details.domain.model.ArticleView

/** Source of the article view history. */
interface ArticleHistoryDataSource {
    /** Every recorded view, oldest first. */
    fun getViewHistory(): List<ArticleView>

    /** Records [view]. */
    fun addView(view: ArticleView)
}
