// Stand-in for androidx.viewpager2's FragmentStateAdapter (an AAR, not served here).
package androidx.viewpager2.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager

/** Pages of fragments of the fragment manager [c]; keeps the holders its fragments were placed in. */
open class FragmentStateAdapter(@JvmField val c: FragmentManager) {
    val placedHolders = mutableListOf<FragmentViewHolder>()

    /** Places the page's fragment in [holder] (each holder once). */
    fun d(holder: FragmentViewHolder) {
        if (holder !in placedHolders) placedHolders.add(holder)
    }

    companion object {
        /** Puts [v] as the only child of [container], taking it from any other parent first. */
        @JvmStatic
        fun a(v: View, container: FrameLayout) {
            check(container.childCount <= 1) { "Design assumption violated." }
            if (v.parent === container) return
            if (container.childCount > 0) container.removeAllViews()
            (v.parent as? ViewGroup)?.removeView(v)
            container.addView(v)
        }
    }
}
