package net.sydalor.android.drm

/** Session events sent through an [ErrorReporter2.ErrorContext]. */
object SessionEvent {
    /** Tells [context]'s reporters that a session was acquired in [state]. */
    @JvmStatic
    fun dispatch(state: Int, context: ErrorReporter2.ErrorContext) = context.onSessionAcquired(state)
}
