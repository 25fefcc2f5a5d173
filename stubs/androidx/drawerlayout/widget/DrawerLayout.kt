// Stand-in for androidx.drawerlayout's DrawerLayout (an AAR, which Maven's class path can't take).
package androidx.drawerlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A layout whose drawer child (layout_gravity start) slides in over its content; here a closed
 * drawer is hidden. A swipe from the start edge opens it (a tap there reaches the content), a tap
 * beside the open drawer closes it.
 */
open class DrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told when a drawer has opened or closed. */
    interface DrawerListener {
        fun onDrawerOpened(drawerView: View)

        fun onDrawerClosed(drawerView: View)
    }

    /** A [DrawerListener] that overrides only the events it needs. */
    abstract class SimpleDrawerListener : DrawerListener {
        override fun onDrawerOpened(drawerView: View) {}

        override fun onDrawerClosed(drawerView: View) {}
    }

    private val listeners = mutableListOf<DrawerListener>()

    fun addDrawerListener(listener: DrawerListener) {
        listeners += listener
    }

    fun isDrawerOpen(drawerView: View): Boolean = drawerView.visibility == View.VISIBLE

    /** Opens [drawerView], which must be a child of this layout. */
    fun openDrawer(drawerView: View) {
        require(drawerView.parent === this) { "View $drawerView is not a sliding drawer" }
        if (isDrawerOpen(drawerView)) return
        drawerView.visibility = View.VISIBLE
        listeners.toList().forEach { it.onDrawerOpened(drawerView) }
    }

    /** Closes [drawerView], which must be a child of this layout. */
    fun closeDrawer(drawerView: View) {
        require(drawerView.parent === this) { "View $drawerView is not a sliding drawer" }
        if (!isDrawerOpen(drawerView)) return
        drawerView.visibility = View.GONE
        listeners.toList().forEach { it.onDrawerClosed(drawerView) }
    }

    /** The color drawn over the content while a drawer is open. */
    var scrimColor: Int = 0x99000000.toInt()
        private set

    fun setScrimColor(color: Int) {
        scrimColor = color
        invalidate()
    }

    private val drawer: View?
        get() = (0 until childCount).map(::getChildAt).firstOrNull {
            val gravity = (it.layoutParams as LayoutParams).gravity
            gravity != LayoutParams.UNSPECIFIED_GRAVITY && (gravity and Gravity.START) == Gravity.START
        }

    /** Where a press at the start edge went down while the drawer was closed; -1 when none. */
    private var edgeDownX = -1f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = swipe(ev)

    // An edge press that no child took is kept, so that its drag can open the drawer.
    override fun onTouchEvent(ev: MotionEvent): Boolean = swipe(ev) || edgeDownX >= 0 || super.onTouchEvent(ev)

    private fun swipe(ev: MotionEvent): Boolean {
        val drawer = drawer ?: return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (isDrawerOpen(drawer) && ev.x > drawer.right) {
                    closeDrawer(drawer)
                    return true
                }
                edgeDownX = if (!isDrawerOpen(drawer) && ev.x <= EDGE_SIZE_DP * resources.displayMetrics.density) ev.x else -1f
            }
            MotionEvent.ACTION_MOVE -> if (edgeDownX >= 0 && ev.x - edgeDownX > ViewConfiguration.get(context).scaledTouchSlop) {
                edgeDownX = -1f
                openDrawer(drawer)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> edgeDownX = -1f
        }
        return false
    }

    private companion object {
        const val EDGE_SIZE_DP = 20
    }
}
