package com.torneren.android.feature_article_details.ui.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_article_details.domain.model.ArticleCommerce
import com.torneren.android.feature_article_details.ui.productGallery.ProductGalleryAdapter
import net.sydalor.android.callbacks.ReceiverFunction

/**
 * The product gallery row of an article, its list of products as [itemView]; a click on a product
 * hands that product to [onCommerceItemClicked].
 */
class ProductGalleryViewHolder(
    itemView: View,
    private val onCommerceItemClicked: (ArticleCommerce.Item) -> Any?,
) : RecyclerView.ViewHolder(itemView) {

    /** The gallery shown, set by [bind]. */
    lateinit var currentItem: ArticleCommerce
        private set

    /** Shows [item]'s products; their clicks come back to [onListItemClick] with the product's link. */
    fun bind(item: ArticleCommerce) {
        currentItem = item
        ProductGalleryAdapter(itemView as ViewGroup, ReceiverFunction(this, 5)).show(item.items)
    }

    /** The product with the shop page [url] was clicked. */
    fun onListItemClick(url: String) {
        currentItem.items.firstOrNull { it.url == url }?.let { onCommerceItemClicked(it) }
    }
}
