package net.sydalor.android.q8

/** The message builder of net.sydalor.android.text under the short names some callers use. */
object a_2 {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun l(prefix: String?, value: String?): String = MessageFormatter.join(prefix, value)
}
