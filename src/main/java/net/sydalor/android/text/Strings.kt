package net.sydalor.android.text

/** String joining for callers written against Java. */
object Strings {
    /** The three parts joined in order. */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = StringConcat.concat(first, second, third)
}
