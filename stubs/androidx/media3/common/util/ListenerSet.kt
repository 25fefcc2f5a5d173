// Stand-in for media3's ListenerSet (media3-common is an AAR, not served here).
package androidx.media3.common.util

import androidx.media3.common.FlagSet

/** A set of listeners that events are sent to. */
class ListenerSet<T> {
    /** An event, sent to each listener in turn. */
    fun interface Event<T> {
        fun invoke(listener: T)
    }

    /** Run on each listener once a round of events is over, with the flags of that round. */
    fun interface IterationFinishedEvent<T> {
        fun invoke(listener: T, eventFlags: FlagSet)
    }
}
