package net.sydalor.android.events

/** Hands events to its listeners in order. */
class ListenerQueue {
    /** An event: what each listener is told. */
    fun interface Event<T> {
        fun invoke(listener: T)
    }
}
