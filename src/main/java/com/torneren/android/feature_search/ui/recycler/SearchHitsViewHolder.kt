package com.torneren.android.feature_search.ui.recycler

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_search.domain.model.SearchResultItem
import net.sydalor.android.clicks2.ActionClickListener

/** A search hit's row: shows its title and date, and a click hands the hit to [onItemClicked]. */
class SearchHitsViewHolder(
    private val row: TextView,
    val onItemClicked: (SearchResultItem) -> Unit,
) : RecyclerView.ViewHolder(row) {
    lateinit var currentItem: SearchResultItem

    fun bind(item: SearchResultItem) {
        currentItem = item
        row.text = listOfNotNull(item.title, item.date).joinToString("\n")
        row.setOnClickListener(ActionClickListener(this, 8))
    }
}
