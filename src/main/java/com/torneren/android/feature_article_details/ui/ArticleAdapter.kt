/*
 * Builds an article screen's rows by hand in a plain ViewGroup, one child view per position,
 * rather than through a RecyclerView adapter. showHeader clears the list and puts the header
 * first. showItems then appends one row per supported body item, in order, so a row's child index
 * is its position; positionIsVisible relies on this. Click listeners are attached as rows are
 * made, and product clicks come back to onCommerceItemClicked, which opens the product's url.
 */
package com.torneren.android.feature_article_details.ui

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_article_details.databinding.ItemArticleHeaderBinding
import com.torneren.android.feature_article_details.domain.model.ArticleCommerce
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.domain.model.EmbeddedMediaImage
import com.torneren.android.feature_article_details.domain.model.GalleryHeader
import com.torneren.android.feature_article_details.domain.model.ListicleItem
import com.torneren.android.feature_article_details.domain.model.RelatedItem
import com.torneren.android.feature_article_details.domain.model.VideoHeader
import com.torneren.android.feature_article_details.ui.viewholders.EmbeddedMediaViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.ListicleViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.ProductGalleryViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.GalleryHeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.HeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.VideoHeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.related.RelatedViewHolder
import net.sydalor.android.callbacks.CommerceItemClickHandler
import net.sydalor.android.clicks.ClickDispatcher

/**
 * The rows of an article screen, shown in [list] (one view per position); [onItemDisplayed] is
 * told of each row once it is shown.
 */
class ArticleAdapter(
    private val activity: ArticleDetailActivity,
    private val list: ViewGroup,
    private val navigator: INavigator,
    private val onItemDisplayed: (Number, RecyclerView.ViewHolder) -> Any?,
) {
    /** Shows [header] as the first row, in the kind of row its type needs. */
    fun showHeader(header: ArticleHeader) {
        // Clearing first matters because showItems only appends. ArticleDetailActivity calls
        // showHeader and then showItems on every view state that has a header, so without this
        // each new state would stack another copy of every row.
        list.removeAllViews()
        val binding = ItemArticleHeaderBinding.inflate(LayoutInflater.from(activity), list)
        // The header's subtype picks the holder. Any header that is neither a gallery nor a video
        // gets the plain HeaderViewHolder, which shows the title, the near-me map and the ad.
        val holder = when (header) {
            is GalleryHeader -> GalleryHeaderViewHolder(binding, activity, this, navigator).also { it.bind(header) }
            is VideoHeader -> VideoHeaderViewHolder(binding, activity, this, navigator).also {
                it.bind(header)
                // Video headers get their row click listener here, while gallery headers set
                // theirs in their own init block.
                binding.root.setOnClickListener(ClickDispatcher(it, 10))
            }
            else -> HeaderViewHolder<ArticleHeader>(binding, activity, this, navigator).also { it.bind(header) }
        }
        list.addView(holder.itemView)
        onItemDisplayed(holder.bindingAdapterPosition, holder)
    }

    /**
     * Shows the article's body [items] as rows after the header, each in the kind of row its type
     * needs; a tap on an embedded media or related row opens its content.
     */
    fun showItems(items: List<Any>) {
        for (item in items) {
            // The when has no else branch, so items of any other type add no row. Row positions
            // then count only shown rows, not entries of items.
            when (item) {
                is EmbeddedMediaImage -> (addRow(R.layout.item_article_embedded_media) as TextView).apply {
                    text = item.magnumContent.title
                    setOnClickListener(ClickDispatcher(EmbeddedMediaViewHolder(activity, item), 5))
                }
                is RelatedItem -> addRow(R.layout.item_article_related)
                    .setOnClickListener(ClickDispatcher(RelatedViewHolder(activity, item), 11))
                is ListicleItem -> ListicleViewHolder(addRow(R.layout.item_listicle), item).also {
                    it.itemView.setOnClickListener(ClickDispatcher(it, 6))
                    onItemDisplayed(it.bindingAdapterPosition, it)
                }
                is ArticleCommerce -> ProductGalleryViewHolder(
                    addRow(R.layout.item_product_gallery),
                    CommerceItemClickHandler(
                        1, this, ArticleAdapter::class.java, "onCommerceItemClicked",
                        "onCommerceItemClicked(Lcom/torneren/android/feature_article_details/domain/model/ArticleCommerce\$Item;)V", 0,
                    ),
                ).also {
                    it.bind(item)
                    onItemDisplayed(it.bindingAdapterPosition, it)
                }
            }
        }
    }

    /**
     * Inflating with attachToRoot false gives the row layout params from list. Adding it right
     * away puts it after every earlier row, so call order decides its position.
     */
    private fun addRow(layout: Int): View =
        LayoutInflater.from(activity).inflate(layout, list, false).also { list.addView(it) }

    /** Whether some of the row at [position] is on screen. */
    fun positionIsVisible(position: Int): Boolean {
        val row = list.getChildAt(position) ?: return false
        // isShown needs the row and all its ancestors to be visible and attached to a window.
        // getGlobalVisibleRect is false when the row is wholly clipped, so a row scrolled fully
        // off screen counts as not visible.
        return row.isShown && row.getGlobalVisibleRect(Rect())
    }

    /** Opens the product's shop page. */
    fun onCommerceItemClicked(item: ArticleCommerce.Item) {
        navigator.launchBrowser(activity, item.url)
    }
}
