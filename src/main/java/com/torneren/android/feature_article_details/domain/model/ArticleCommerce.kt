package com.torneren.android.feature_article_details.domain.model

/** The products an article offers. */
class ArticleCommerce(val items: List<Item>) {
    /** One product: its [title] and the shop page at [url]. */
    data class Item(val title: String, val url: String)
}
