// Stand-in for androidx.activity's OnBackPressedDispatcher and OnBackPressedCallback (an AAR, not served here).
package androidx.activity

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Handles a back press while [isEnabled]. */
abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled

    abstract fun handleOnBackPressed()
}

/**
 * Gives a back press to the last added enabled callback, or to [fallback] when none is enabled.
 * A callback added with an owner is removed when the owner is destroyed. On Android 13 and later
 * back presses come through the platform's [invoker].
 */
class OnBackPressedDispatcher(private val fallback: Runnable = Runnable {}) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()

    var invoker: OnBackInvokedDispatcher? = null
        private set

    fun setOnBackInvokedDispatcher(invoker: OnBackInvokedDispatcher) {
        this.invoker = invoker
    }

    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        callbacks.addLast(onBackPressedCallback)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) callbacks.remove(onBackPressedCallback)
        })
    }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else fallback.run()
    }
}
