package net.sydalor.android.strings

/** Builds error log messages from literal text and values. */
object ErrorMessageFormatter {
    /** The parts one after another; a null part is written as "null". */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
