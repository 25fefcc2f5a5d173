package net.sydalor.android.text

/** Builds log messages from literal text and values. */
object MessageFormatter {
    /** [prefix] followed by [value]; a null value is written as "null". */
    @JvmStatic
    fun join(prefix: String?, value: String?): String = prefix + value

    /** The parts one after another; a null part is written as "null". */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")

    /** [value] between [prefix] and [suffix]; a null value is written as "null". */
    @JvmStatic
    fun surround(value: Any?, prefix: String?, suffix: String?): String = prefix + value + suffix
}
