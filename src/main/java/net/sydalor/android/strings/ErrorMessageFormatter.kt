package net.sydalor.android.strings

/** Builds error log messages from literal text and values. */
object ErrorMessageFormatter {
    /** The parts one after another; a null part is written as "null". */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")

    /** [value] between [prefix] and [suffix]; for example (3, "f(", ")") gives "f(3)". */
    @JvmStatic
    fun wrap(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
