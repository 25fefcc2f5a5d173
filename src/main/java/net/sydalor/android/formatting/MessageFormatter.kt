package net.sydalor.android.formatting

/** Builds short messages out of values and the literal text around them. */
object MessageFormatter {

    /** [prefix], [first], [separator], [second], [suffix]; for example (320, 50, "[", "x", "]") gives "[320x50]". */
    fun format(first: Int, second: Int, prefix: String, separator: String, suffix: String): String =
        prefix + first + separator + second + suffix
}
