package com.torneren.android.app.drawer

import android.view.View
import com.hearst.magnumapi.network.model.config.MenuItem

/** A child row of a drawer group: [itemView] shows [menuItem]; a click opens it through [onItemClick]. */
class ExpandableDrawerChildItemViewHolder(
    val itemView: View,
    val menuItem: MenuItem?,
    val onItemClick: (MenuItem) -> Any?,
)
