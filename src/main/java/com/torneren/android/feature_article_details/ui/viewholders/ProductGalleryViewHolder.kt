package com.torneren.android.feature_article_details.ui.viewholders

/** The product gallery row of an article; a click on a product hands its link to [onProductClicked]. */
class ProductGalleryViewHolder(private val onProductClicked: (String) -> Unit) {
    fun onListItemClick(url: String) {
        onProductClicked(url)
    }
}
