// Stand-in for androidx.fragment's Fragment (an AAR, not served here).
package androidx.fragment.app

import android.app.Activity
import android.content.Context

/** A part of an activity's screen; [activity] is the activity it is attached to, if any. */
open class Fragment {
    var activity: Activity? = null

    /** Told when the shared elements of this fragment's enter transition move. */
    var enterTransitionCallback: androidx.core.app.SharedElementCallback? = null

    /** The context of the attached activity; throws IllegalStateException when not attached. */
    fun requireContext(): Context = activity ?: throw IllegalStateException("Fragment $this not attached to a context.")

    /** A string resource, read through the activity the fragment is attached to. */
    fun getString(resId: Int): String = requireContext().getString(resId)
}
