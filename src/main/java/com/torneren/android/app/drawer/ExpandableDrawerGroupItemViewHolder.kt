package com.torneren.android.app.drawer

import android.view.View
import com.hearst.magnumapi.network.model.config.MenuItem

/**
 * A drawer group row: [itemView] shows the group's [menuItem], [toggleTarget] holds its child rows.
 * A click on the title opens the item through [onMenuItemClick]; one on the expander calls
 * [onToggle] with the children and [toggleState].
 */
class ExpandableDrawerGroupItemViewHolder(
    val itemView: View,
    val toggleTarget: View,
    val menuItem: MenuItem?,
    val onMenuItemClick: (MenuItem) -> Any?,
    val onToggle: (View, Boolean) -> Any?,
) {
    /** Whether the group is expanded (its children show). */
    val toggleState: Boolean
        get() = toggleTarget.visibility == View.VISIBLE
}
