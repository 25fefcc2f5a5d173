package net.sydalor.android.adapters

/** Log messages about one value; kind selects the message. */
class ValueLogMessage(val value: Any?, val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        17 -> "Query states: $value"
        else -> throw IllegalArgumentException("Unknown log message kind $kind")
    }
}
