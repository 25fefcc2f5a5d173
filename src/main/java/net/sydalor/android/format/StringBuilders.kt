package net.sydalor.android.format

/** StringBuilder helpers for callers written against Java. */
object StringBuilders {
    /** A builder holding [parts] in order, for more to be appended. */
    @JvmStatic
    fun create(vararg parts: String?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
}
