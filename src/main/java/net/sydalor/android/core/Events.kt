package net.sydalor.android.core

/** The controller's events. */
class Events {
    /** Told of the controller's state and of each update it relays. */
    interface Listener {
        fun onStateChanged(state: StateUpdate)

        fun onUpdate(update: Any)
    }
}
