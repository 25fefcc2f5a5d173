package com.torneren.android.feature_article_details.presentation

/** One-off events of the article screen. */
sealed class Event {
    /** Opens [url] (a link or a product) in the browser. */
    data class OpenUrl(val url: String) : Event()
}
