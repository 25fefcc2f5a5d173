package com.torneren.android.app.feed.views.utilitymap

import android.view.View
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import org.koin.core.component.KoinComponent

/** The feed row that shows the utility map. */
class UtilityMapViewHolder(val itemView: View) : KoinComponent {
    /** The map item the user last picked; null until one is picked. */
    var selectedItem: UtilityMapItem? = null
        private set

    fun onMapItemClicked(item: UtilityMapItem) {
        selectedItem = item
    }
}
