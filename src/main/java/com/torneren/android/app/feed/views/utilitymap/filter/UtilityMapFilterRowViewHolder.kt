package com.torneren.android.app.feed.views.utilitymap.filter

import android.view.View

/** A row of the utility map's filter list; its switch checks [currentItem]. */
class UtilityMapFilterRowViewHolder(val itemView: View) {
    /** The filter item the row now shows. */
    lateinit var currentItem: UtilityMapFilterItem
}
