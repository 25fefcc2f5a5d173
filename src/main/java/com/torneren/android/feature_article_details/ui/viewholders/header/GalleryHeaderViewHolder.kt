/*
 * A header holder for gallery headers that keeps HeaderViewHolder's binding, title, map and ad
 * logic, and adds only a row click listener.
 */
package com.torneren.android.feature_article_details.ui.viewholders.header

import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_article_details.databinding.ItemArticleHeaderBinding
import com.torneren.android.feature_article_details.domain.model.GalleryHeader
import com.torneren.android.feature_article_details.ui.ArticleAdapter
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import net.sydalor.android.header.GalleryHeaderClickListener

/** The header row of a gallery: a click opens the gallery browser. */
class GalleryHeaderViewHolder(
    binding: ItemArticleHeaderBinding,
    activity: ArticleDetailActivity,
    articleAdapter: ArticleAdapter,
    navigator: INavigator,
) : HeaderViewHolder<GalleryHeader>(binding, activity, articleAdapter, navigator) {
    init {
        // Runs after the superclass init, so the listener is set at construction, before bind, on
        // the row that ArticleAdapter adds.
        itemView.setOnClickListener(GalleryHeaderClickListener(this, activity, 0))
    }
}
