// Stand-in for androidx.drawerlayout's DrawerLayout (an AAR, which Maven's class path can't take).
package androidx.drawerlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A layout whose drawer children slide in over its content; here a closed drawer is hidden. */
open class DrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Closes [drawerView], which must be a child of this layout. */
    fun closeDrawer(drawerView: View) {
        require(drawerView.parent === this) { "View $drawerView is not a sliding drawer" }
        drawerView.visibility = View.GONE
    }

    /** The color drawn over the content while a drawer is open. */
    var scrimColor: Int = 0x99000000.toInt()
        private set

    fun setScrimColor(color: Int) {
        scrimColor = color
        invalidate()
    }
}
