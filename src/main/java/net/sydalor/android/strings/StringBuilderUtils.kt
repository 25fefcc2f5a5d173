package net.sydalor.android.strings

/** Ends the StringBuilders of toString() methods. */
object StringBuilderUtils {
    /** Appends [value] then [suffix] to [builder] and returns the text built. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Long, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
