package net.sydalor.android.messages

/** Builds log messages from literal text and values. */
object MessageFormatter {
    /** [prefix], [first], [separator], [second]; e.g. (2, 3, "onStreamEnded. ", " of ") gives "onStreamEnded. 2 of 3". */
    @JvmStatic
    fun format(first: Int, second: Int, prefix: String, separator: String): String = prefix + first + separator + second
}
