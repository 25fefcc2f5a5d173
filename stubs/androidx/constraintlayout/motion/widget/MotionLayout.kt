// Stand-in for ConstraintLayout's MotionLayout (constraintlayout is an AAR, not served here).
package androidx.constraintlayout.motion.widget

/** Animates between constraint states; [currentState] is where the last transition went. */
class MotionLayout {
    var transitionDuration = 0
        private set
    var currentState = -1
        private set

    fun setTransitionDuration(milliseconds: Int) {
        transitionDuration = milliseconds
    }

    fun transitionToState(id: Int, duration: Int) {
        transitionDuration = duration
        currentState = id
    }
}
