package com.torneren.android.feature_article_details.ui.productGallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.feature_article_details.domain.model.ArticleCommerce
import net.sydalor.android.callbacks.ReceiverFunction

/** The products of an article's product gallery, as rows of [list]; a click on one hands its link to [onProductClicked]. */
class ProductGalleryAdapter(private val list: ViewGroup, private val onProductClicked: (String) -> Any?) {

    /** Shows one row per product, with its title; a click on a row goes to [onItemClick] with its link. */
    fun show(products: List<ArticleCommerce.Item>) {
        list.removeAllViews()
        val onItemClick = ReceiverFunction(this, 4)
        for (product in products) {
            val row = LayoutInflater.from(list.context).inflate(R.layout.item_product, list, false) as TextView
            row.text = product.title
            row.setOnClickListener { onItemClick(product.url) }
            list.addView(row)
        }
    }

    fun onItemClick(url: String) {
        onProductClicked(url)
    }
}
