// Stand-in for Compose UI's AndroidComposeView (obfuscated members; compose-ui is an AAR, not served here).
package androidx.compose.ui.platform

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties

/** The view that hosts a composition; [h0] is a hover exit event held back for a moment ([n0] while one is posted). */
class AndroidComposeView(context: Context, val semanticsOwner: SemanticsOwner) : View(context) {
    @JvmField
    var n0 = false

    @JvmField
    var h0: MotionEvent? = null

    /** The hover events sent to the composition, in order. */
    val hoverEvents = ArrayList<Int>()
    var layoutPasses = 0
        private set

    /** Sends the held hover event to the composition. */
    fun l(event: MotionEvent) {
        hoverEvents += event.actionMasked
        h0 = null
    }

    fun measureAndLayout() {
        layoutPasses++
    }
}

/** Whether [this] node has a pane title. */
fun SemanticsNode.hasPaneTitle(): Boolean = SemanticsProperties.PaneTitle in unmergedConfig
