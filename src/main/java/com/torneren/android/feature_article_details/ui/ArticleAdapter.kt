package com.torneren.android.feature_article_details.ui

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_article_details.databinding.ItemArticleHeaderBinding
import com.torneren.android.feature_article_details.domain.model.ArticleCommerce
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.domain.model.GalleryHeader
import com.torneren.android.feature_article_details.domain.model.ListicleItem
import com.torneren.android.feature_article_details.domain.model.VideoHeader
import com.torneren.android.feature_article_details.ui.viewholders.ListicleViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.ProductGalleryViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.GalleryHeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.HeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.VideoHeaderViewHolder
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
        list.removeAllViews()
        val binding = ItemArticleHeaderBinding.inflate(LayoutInflater.from(activity), list)
        val holder = when (header) {
            is GalleryHeader -> GalleryHeaderViewHolder(binding, activity, this, navigator).also { it.bind(header) }
            is VideoHeader -> VideoHeaderViewHolder(binding, activity, this, navigator).also {
                it.bind(header)
                binding.root.setOnClickListener(ClickDispatcher(it, 10))
            }
            else -> HeaderViewHolder<ArticleHeader>(binding, activity, this, navigator).also { it.bind(header) }
        }
        list.addView(holder.itemView)
        onItemDisplayed(holder.bindingAdapterPosition, holder)
    }

    /** Shows the article's body [items] as rows after the header, each in the kind of row its type needs. */
    fun showItems(items: List<Any>) {
        for (item in items) {
            val holder: RecyclerView.ViewHolder = when (item) {
                is ListicleItem -> ListicleViewHolder(inflate(R.layout.item_listicle), item).also {
                    it.itemView.setOnClickListener(ClickDispatcher(it, 6))
                }
                is ArticleCommerce -> ProductGalleryViewHolder(
                    inflate(R.layout.item_product_gallery),
                    CommerceItemClickHandler(
                        1, this, ArticleAdapter::class.java, "onCommerceItemClicked",
                        "onCommerceItemClicked(Lcom/torneren/android/feature_article_details/domain/model/ArticleCommerce\$Item;)V", 0,
                    ),
                ).also { it.bind(item) }
                else -> continue
            }
            list.addView(holder.itemView)
            onItemDisplayed(holder.bindingAdapterPosition, holder)
        }
    }

    private fun inflate(layout: Int): View = LayoutInflater.from(activity).inflate(layout, list, false)

    /** Whether some of the row at [position] is on screen. */
    fun positionIsVisible(position: Int): Boolean {
        val row = list.getChildAt(position) ?: return false
        return row.isShown && row.getGlobalVisibleRect(Rect())
    }

    /** Opens the product's shop page. */
    fun onCommerceItemClicked(item: ArticleCommerce.Item) {
        navigator.launchBrowser(activity, item.url)
    }
}
