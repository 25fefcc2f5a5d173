// Stand-in for androidx.transition's TransitionManager (androidx.transition is an AAR, not served here).
package androidx.transition

import android.view.ViewGroup

/** Animates the changes made to a scene; the platform's TransitionManager does the work. */
object TransitionManager {
    /** Animates the changes made to [sceneRoot]'s views until the next frame. */
    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup) {
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot)
    }
}
