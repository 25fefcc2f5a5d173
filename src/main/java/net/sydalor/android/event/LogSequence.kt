package net.sydalor.android.event

/** Log messages listing a sequence of segment transitions; kind selects the message. */
class LogSequence(val sequence: Sequence<*>, val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        2 -> "Segments entered: ${sequence.toList()}"
        3 -> "Segments exited: ${sequence.toList()}"
        else -> throw IllegalArgumentException("Unknown log message kind $kind")
    }
}
