/*
 * A lifecycle observer that wires back handling at creation time; every other event passes without
 * effect.
 */
package net.sydalor.android.b1

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** [kind] 0: once [activity] is created, [dispatcher] takes the activity's platform back dispatcher. */
class d_2(private val kind: Int, private val dispatcher: OnBackPressedDispatcher, private val activity: ComponentActivity) :
    LifecycleEventObserver {
    /**
     * The source owner is not used; only the event decides what happens.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A kind other than 0 throws IllegalStateException on the first event delivered to it.
        when (kind) {
            // The link waits for ON_CREATE and is not undone on any later event.
            0 -> if (event == Lifecycle.Event.ON_CREATE) dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
            else -> throw IllegalStateException("No lifecycle event observer of kind $kind")
        }
    }
}
