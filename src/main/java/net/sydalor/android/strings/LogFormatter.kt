package net.sydalor.android.strings

/** Builds log and header strings from parts, as net.sydalor.android.text.LogFormatter does. */
object LogFormatter {
    /** The parts one after another; a null part is written as "null". */
    @JvmStatic
    fun join(first: String?, second: String?, third: String?): String =
        net.sydalor.android.text.LogFormatter.concat(first, second, third)
}
