package net.sydalor.android.callbacks

/** A result handed to a [Listener]. */
interface ResultCallback {
    fun interface Listener {
        fun onResult(h: ResultCallback)
    }
}
