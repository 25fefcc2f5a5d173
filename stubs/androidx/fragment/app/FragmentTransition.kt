// Stand-in for androidx.fragment's FragmentTransition and FragmentTransitionImpl (androidx.fragment is an AAR, not served here).
package androidx.fragment.app

import android.graphics.Rect
import android.view.View

object FragmentTransition {
    /** Sets the [visibility] of each of [views]. */
    @JvmStatic
    fun setViewVisibility(views: ArrayList<View>, visibility: Int) {
        views.forEach { it.visibility = visibility }
    }

    /**
     * Tells the enter callback of the fragment shown afterwards ([outFragment] when popping, else
     * [inFragment]) that the [sharedElements] start or end moving.
     */
    @JvmStatic
    fun callSharedElementStartEnd(inFragment: Fragment, outFragment: Fragment, isPop: Boolean, sharedElements: Map<String, View>, isStart: Boolean) {
        val callback = (if (isPop) outFragment else inFragment).enterTransitionCallback ?: return
        val names = sharedElements.keys.toList()
        val views = sharedElements.values.toList()
        if (isStart) callback.onSharedElementStart(names, views, null) else callback.onSharedElementEnd(names, views, null)
    }
}

/** The transitions framework that fragment transitions run on. */
abstract class FragmentTransitionImpl {
    /** Writes [view]'s bounds on screen into [epicenter]; a view not attached to a window leaves it unchanged. */
    open fun getBoundsOnScreen(view: View, epicenter: Rect) {
        if (!view.isAttachedToWindow) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        epicenter.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
