package net.sydalor.android.text

/** Builds log messages from literal text and values, left open for more to be appended. */
object ErrorMessageFormatter {
    /** [prefix], [first], [separator], [second], [suffix]; e.g. (1, 2, "Reason: ", " - item: ", " of ") gives "Reason: 1 - item: 2 of ". */
    @JvmStatic
    fun format(first: Int, second: Int, prefix: String, separator: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

    /** The [parts] one after another; a null part reads "null". */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
