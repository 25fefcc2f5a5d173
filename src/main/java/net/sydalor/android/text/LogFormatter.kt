package net.sydalor.android.text

/** Builds log messages from parts. */
object LogFormatter {
    /** The parts one after another; a null part is written as "null". */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String =
        StringBuilder().append(first).append(second).append(third).toString()
}
