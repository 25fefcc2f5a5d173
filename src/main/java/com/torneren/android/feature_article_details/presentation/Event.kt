package com.torneren.android.feature_article_details.presentation

import com.torneren.android.feature_article_details.domain.model.ArticleHeader

/** One-off events of the article screen. */
sealed class Event {
    /** The content's [header] came: the screen titles itself with it and saves it. */
    data class HeaderLoaded(val header: ArticleHeader) : Event()
}
