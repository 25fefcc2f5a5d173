// Stand-in for androidx.cardview's CardView (cardview is an AAR, not served here).
package androidx.cardview.widget

import android.content.Context
import android.widget.FrameLayout

/** A card; [useCompatPadding] keeps room for the shadow, [preventCornerOverlap] also for the corners. */
class CardView(context: Context) : FrameLayout(context) {
    var useCompatPadding = false
    var preventCornerOverlap = true
}
