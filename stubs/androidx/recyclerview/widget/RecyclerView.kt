// Stand-in for androidx.recyclerview's RecyclerView (an AAR, not served here).
package androidx.recyclerview.widget

import android.view.View
import android.view.ViewGroup

/** Only the nested observer and holder types that the code extends. */
open class RecyclerView {
    /** Told of every change to an adapter's data; each callback does nothing unless overridden. */
    abstract class AdapterDataObserver {
        open fun onChanged() {}

        open fun onItemRangeChanged(positionStart: Int, itemCount: Int) {}

        /** Without an override, a change with a payload is handled as one without. */
        open fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onItemRangeChanged(positionStart, itemCount)
        }

        open fun onItemRangeInserted(positionStart: Int, itemCount: Int) {}

        open fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {}

        open fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {}
    }

    /** Holds the view of one item. */
    abstract class ViewHolder(@JvmField val itemView: View) {
        /** The item's position in the list showing it: its view's index there, or [NO_POSITION] when not shown. */
        val bindingAdapterPosition: Int
            get() = (itemView.parent as? ViewGroup)?.indexOfChild(itemView) ?: NO_POSITION
    }

    companion object {
        const val NO_POSITION = -1
    }
}
