// Stand-in for androidx.core's AccessibilityViewCommand (androidx.core is an AAR, not served here).
package androidx.core.view.accessibility

import android.view.View

/** An accessibility action performed on a view; returns whether it was handled. */
fun interface AccessibilityViewCommand {
    fun perform(view: View, arguments: CommandArguments?): Boolean

    /** Arguments that come with an action. */
    abstract class CommandArguments
}
