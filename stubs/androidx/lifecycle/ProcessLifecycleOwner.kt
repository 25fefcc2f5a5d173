// Stand-in for lifecycle-process's ProcessLifecycleOwner (an AAR, not served here).
package androidx.lifecycle

import android.app.Activity
import android.app.ActivityThread
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * The lifecycle of the whole app process: CREATED once attached to the Application, STARTED while
 * any activity is started, RESUMED while any is resumed. Pause and stop are dispatched a short
 * while after the last activity pauses or stops, so a configuration change does not flip them.
 * It is never destroyed.
 */
class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    private val registry = ProcessLifecycle()
    override val lifecycle: Lifecycle get() = registry

    private val handler = Handler(Looper.getMainLooper())
    private var startedCount = 0
    private var resumedCount = 0
    private var pauseSent = true
    private var stopSent = true

    private val delayedPauseRunnable = Runnable {
        dispatchPauseIfNeeded()
        dispatchStopIfNeeded()
    }

    /** Pauses the process lifecycle once no activity is resumed. */
    fun dispatchPauseIfNeeded() {
        if (resumedCount == 0) {
            pauseSent = true
            registry.handle(Lifecycle.Event.ON_PAUSE)
        }
    }

    /** Stops the process lifecycle once no activity is started and it was paused. */
    fun dispatchStopIfNeeded() {
        if (startedCount == 0 && pauseSent) {
            stopSent = true
            registry.handle(Lifecycle.Event.ON_STOP)
        }
    }

    private var application: Application? = null

    /**
     * Follows [application] from CREATED. A new Application is a new start of the process (as each
     * Robolectric test's is), and lifecycle-process attaches the owner at every start.
     */
    private fun attach(application: Application) {
        if (this.application === application) return
        this.application = application
        startedCount = 0
        resumedCount = 0
        pauseSent = true
        stopSent = true
        handler.removeCallbacks(delayedPauseRunnable)
        registry.handle(Lifecycle.Event.ON_CREATE)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                startedCount++
                if (startedCount == 1 && stopSent) {
                    stopSent = false
                    registry.handle(Lifecycle.Event.ON_START)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                resumedCount++
                if (resumedCount == 1) {
                    if (pauseSent) {
                        pauseSent = false
                        registry.handle(Lifecycle.Event.ON_RESUME)
                    } else {
                        handler.removeCallbacks(delayedPauseRunnable)
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                resumedCount--
                if (resumedCount == 0) handler.postDelayed(delayedPauseRunnable, TIMEOUT_MS)
            }

            override fun onActivityStopped(activity: Activity) {
                startedCount--
                if (startedCount == 0 && pauseSent) {
                    stopSent = true
                    registry.handle(Lifecycle.Event.ON_STOP)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        private const val TIMEOUT_MS = 700L

        private val instance: ProcessLifecycleOwner by lazy { ProcessLifecycleOwner() }

        /** The one process-wide owner, following the process's current Application. */
        @JvmStatic
        fun get(): LifecycleOwner = instance.also { owner ->
            ActivityThread.currentApplication()?.let { owner.attach(it) }
        }
    }
}

/** A lifecycle that brings each observer up to its current state and forwards later events. */
internal class ProcessLifecycle : Lifecycle() {
    private class ObserverWithState(val observer: LifecycleEventObserver, var state: State)

    private val observers = LinkedHashMap<LifecycleObserver, ObserverWithState>()
    private var state = State.INITIALIZED

    override val currentState: State
        get() = state

    override fun addObserver(observer: LifecycleObserver) {
        if (observers.containsKey(observer)) return
        val entry = ObserverWithState(Lifecycling.lifecycleEventObserver(observer), State.INITIALIZED)
        observers[observer] = entry
        sync(entry, observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun handle(event: Event) {
        state = event.targetState
        for ((observer, entry) in observers.entries.toList()) {
            if (observers[observer] === entry) sync(entry, observer)
        }
    }

    private fun sync(entry: ObserverWithState, observer: LifecycleObserver) {
        while (entry.state < state && observers[observer] === entry) {
            val event = Event.upFrom(entry.state) ?: break
            entry.state = event.targetState
            entry.observer.onStateChanged(ProcessLifecycleOwner.get(), event)
        }
        while (entry.state > state && observers[observer] === entry) {
            val event = Event.downFrom(entry.state) ?: break
            entry.state = event.targetState
            entry.observer.onStateChanged(ProcessLifecycleOwner.get(), event)
        }
    }
}
