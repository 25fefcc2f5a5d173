package net.sydalor.android.strings

/** Starts the StringBuilders of SQL built per call. */
object StringBuilderFactory {
    /** A StringBuilder that starts with [start]. */
    @JvmStatic
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)
}
