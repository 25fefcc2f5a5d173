// Stand-in for androidx.fragment's Fragment (an AAR, not served here).
package androidx.fragment.app

import android.app.Activity

/** A part of an activity's screen; [activity] is the activity it is attached to, if any. */
open class Fragment {
    var activity: Activity? = null

    /** A string resource, read through the activity the fragment is attached to. */
    fun getString(resId: Int): String =
        (activity ?: throw IllegalStateException("Fragment $this not attached to a context.")).getString(resId)
}
