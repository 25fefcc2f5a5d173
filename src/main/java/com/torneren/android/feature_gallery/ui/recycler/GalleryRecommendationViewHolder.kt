package com.torneren.android.feature_gallery.ui.recycler

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_gallery.ui.RecommendedGallery
import net.sydalor.android.clicks2.ActionClickListener

/** The recommended gallery's row: shows its title, and a click hands its coid to [onItemClicked]. */
class GalleryRecommendationViewHolder(
    private val titleView: TextView,
    val onItemClicked: (Int) -> Unit,
) : RecyclerView.ViewHolder(titleView) {
    lateinit var currentItem: RecommendedGallery

    fun bind(item: RecommendedGallery) {
        currentItem = item
        titleView.text = item.title
        titleView.setOnClickListener(ActionClickListener(this, 3))
    }
}
