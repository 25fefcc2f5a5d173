package net.sydalor.android.u0

/** The bundled player copy's listener set: the events it sends to each listener. */
class o {
    /** Run on each listener once a round of events is over, with the flags of that round. */
    fun interface a_2 {
        fun a(listener: Any, flags: l)
    }

    /** An event, sent to each listener in turn. */
    fun interface b_2 {
        fun invoke(listener: Any)
    }
}
