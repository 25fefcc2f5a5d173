package net.sydalor.android.text

/** Number parsing of strings for callers written against Java. */
object StringNumbers {
    /** [value] as a base-10 Int, or null when it is not one. */
    @JvmStatic
    fun toIntOrNull(value: String): Int? = value.toIntOrNull()
}
