package net.sydalor.android.adapters

/** Log messages about two values; kind selects the message. */
class PairLogMessage(val kind: Int, val first: Any?, val second: Any?) : () -> String {
    override fun invoke(): String = when (kind) {
        // An event and the error the server answered for it.
        5 -> "Event $first was not published: $second"
        else -> throw IllegalArgumentException("Unknown log message kind $kind")
    }
}
