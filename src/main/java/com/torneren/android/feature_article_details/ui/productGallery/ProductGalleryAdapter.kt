package com.torneren.android.feature_article_details.ui.productGallery

/** The products of an article's product gallery; a click on one hands its link to [onProductClicked]. */
class ProductGalleryAdapter(private val onProductClicked: (String) -> Unit) {
    fun onItemClick(url: String) {
        onProductClicked(url)
    }
}
