package com.torneren.android.feature_article_details.domain.model

/** The head of an article: its title and the address it is shared under (blank when it has none). */
data class ArticleHeader(val articleTitle: String, val shareUrl: String)
