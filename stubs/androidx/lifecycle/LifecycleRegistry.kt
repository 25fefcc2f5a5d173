// Stand-in for lifecycle-runtime's LifecycleRegistry (an AAR, not served here).
package androidx.lifecycle

/**
 * The lifecycle of one [owner]: [handleLifecycleEvent] moves it to the event's state, and each
 * observer is brought up or down to that state one event at a time.
 */
open class LifecycleRegistry(private val owner: LifecycleOwner) : Lifecycle() {
    private class ObserverWithState(val observer: LifecycleEventObserver, var state: State)

    private val observers = LinkedHashMap<LifecycleObserver, ObserverWithState>()
    private var state = State.INITIALIZED

    override val currentState: State
        get() = state

    override fun addObserver(observer: LifecycleObserver) {
        if (observers.containsKey(observer)) return
        val initial = if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED
        val entry = ObserverWithState(Lifecycling.lifecycleEventObserver(observer), initial)
        observers[observer] = entry
        sync(entry, observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    open fun handleLifecycleEvent(event: Event) {
        state = event.targetState
        for ((observer, entry) in observers.entries.toList()) {
            if (observers[observer] === entry) sync(entry, observer)
        }
        if (state == State.DESTROYED) observers.clear()
    }

    private fun sync(entry: ObserverWithState, observer: LifecycleObserver) {
        while (entry.state < state && observers[observer] === entry) {
            val event = Event.upFrom(entry.state) ?: break
            entry.state = event.targetState
            entry.observer.onStateChanged(owner, event)
        }
        while (entry.state > state && observers[observer] === entry) {
            val event = Event.downFrom(entry.state) ?: break
            entry.state = event.targetState
            entry.observer.onStateChanged(owner, event)
        }
    }
}
