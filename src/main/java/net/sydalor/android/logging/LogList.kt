package net.sydalor.android.logging

/** Log messages listing segment ids; kind selects the message. */
class LogList(val kind: Int, val list: List<*>) : () -> String {
    override fun invoke(): String = when (kind) {
        9 -> "Current cohorts: $list"
        10 -> "Previous segments: $list"
        else -> throw IllegalArgumentException("Unknown log message kind $kind")
    }
}
