package net.sydalor.android.drawer

import android.view.View
import com.hearst.magnumapi.network.model.config.MenuItem
import com.torneren.android.app.drawer.ExpandableDrawerGroupItemViewHolder
import com.torneren.android.app.utils.kotlinextensions.accessibilityFullFocus

// kind 0 opens the group's menu item, any other kind toggles the group and moves accessibility focus to the view.
class DrawerGroupClickListener (val holder: ExpandableDrawerGroupItemViewHolder, val kind: Int) : View.OnClickListener {
    /**
     * Behaviour depends only on kind, fixed at construction. Only the toggle branch uses the
     * clicked view.
     */
    override fun onClick(view: View?){
        when (kind) {
            0 ->{
                val menuItem : MenuItem? = holder.menuItem
                // With no menu item bound, a kind 0 click does nothing.
                if (menuItem != null) {
                    holder.onMenuItemClick.invoke(menuItem)
                }

            }

            else -> {
                holder.onToggle.invoke(holder.toggleTarget, holder.toggleState)

                // Throws if onClick gets a null view. Focus moves only after the toggle callback
                // has run.
                view!!.accessibilityFullFocus()
            }
        }
    }
}
