package com.torneren.android.app.application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Application Observer class that will track application state changes
 * and notify when the move to foreground, or background is detected
 *
 */
object AppForegroundObserver {
    /**
     * State flow that can be used to collect the current state of the application.
     */
    private val mutableAppInForeground = MutableStateFlow(false)
    /**
     * Starts false and turns true only at the first onStart after init. As a StateFlow, repeated
     * equal values are not emitted again.
     */
    val appInForeground: StateFlow<Boolean> = mutableAppInForeground.asStateFlow()

    /**
     * Function that should be called to initiate this observer.
     * Once initialized, this will start to collect the foreground and background events.
     */
    fun init() {
        // ProcessLifecycleOwner follows the whole app rather than one activity. Its onStop is
        // delayed, so a configuration change does not flip the value. Each call to init adds
        // another observer.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                mutableAppInForeground.value = true
            }

            override fun onStop(owner: LifecycleOwner) {
                mutableAppInForeground.value = false
            }
        })
    }
}
