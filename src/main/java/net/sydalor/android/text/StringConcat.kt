package net.sydalor.android.text

/** Builds messages from parts, as [LogFormatter] does. */
object StringConcat {
    /** The parts one after another; a null part is written as "null". */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = LogFormatter.concat(first, second, third)
}
