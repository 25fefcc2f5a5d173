package com.torneren.android.feature_article_details.domain

/** Repository of the articles the user has viewed. */
class ArticlesViewedRepository(private val articleHistoryDataSource: ArticleHistoryDataSource)
