package com.torneren.android.feature_article_details.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_article_details.domain.model.ListicleItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** A listicle entry of an article, its shop-now button as [itemView]; the button opens [currentItem]'s link in the browser. */
class ListicleViewHolder(itemView: View, val currentItem: ListicleItem) : RecyclerView.ViewHolder(itemView), KoinComponent {
    val navigator: Lazy<INavigator> = inject()
}
