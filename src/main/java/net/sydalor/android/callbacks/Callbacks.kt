package net.sydalor.android.callbacks

/** Callbacks told of an event. */
class Callbacks {
    fun interface Listener {
        fun onEvent()
    }
}
