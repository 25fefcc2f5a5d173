/*
 * The handler is read from the Compose State at each matching event rather than captured once, so
 * a replaced handler takes effect without registering again.
 */
package net.sydalor.android.b1

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** [kind] 3: runs the latest handler that [state] holds each time [event] happens. */
class LifecycleEventAdapter(private val kind: Int, private val event: Lifecycle.Event, private val state: State<*>) :
    LifecycleEventObserver {
    /**
     * The cast is unchecked: a state holding anything but () -> Unit throws ClassCastException at
     * the matching event.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            // The parameter shadows the field, hence this.event; all other events are ignored.
            3 -> if (event == this.event) (state.value as () -> Unit).invoke()
            else -> throw IllegalStateException("No lifecycle event observer of kind $kind")
        }
    }
}
