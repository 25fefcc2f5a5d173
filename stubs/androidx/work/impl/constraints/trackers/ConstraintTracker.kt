// Stand-in for WorkManager's ConstraintTracker (work-runtime is an AAR, not served here).
package androidx.work.impl.constraints.trackers

import androidx.work.impl.constraints.ConstraintListener

/** Keeps the listeners of one constraint and tells them each new state. */
open class ConstraintTracker<T> {
    private val listeners = LinkedHashSet<ConstraintListener<T>>()

    fun addListener(listener: ConstraintListener<T>) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: ConstraintListener<T>) {
        synchronized(listeners) { listeners.remove(listener) }
    }
}
