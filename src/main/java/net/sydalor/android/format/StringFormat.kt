package net.sydalor.android.format

import net.sydalor.android.text.MessageFormatter

/** Builds messages from literal text and values, as [MessageFormatter] does. */
object StringFormat {
    /** [prefix] followed by [value]; a null value is written as "null". */
    @JvmStatic
    fun concat(prefix: String?, value: String?): String = MessageFormatter.join(prefix, value)
}
