package com.torneren.android.feature_article_details.domain

/** Source of the article view history. */
interface ArticleHistoryDataSource
