// Stand-in for androidx.customview's ViewDragHelper (an AAR, not served here).
package androidx.customview.widget

/** Moves a dragged view; settling takes [settleSteps] more steps. */
class ViewDragHelper(private var settleSteps: Int) {
    /** Moves one step towards the settled position; whether more steps remain. */
    fun continueSettling(deferCallbacks: Boolean): Boolean {
        if (settleSteps > 0) settleSteps--
        return settleSteps > 0
    }
}
