package com.torneren.android.feature_article_details.presentation

import com.torneren.android.feature_article_details.domain.model.ArticleHeader

/** What the article screen shows: the spinner while loading, the content's header and body [items], or the error view. */
data class ViewState(
    val isLoading: Boolean = false,
    val header: ArticleHeader? = null,
    val isError: Boolean = false,
    val items: List<Any> = emptyList(),
)
