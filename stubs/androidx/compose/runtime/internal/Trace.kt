// Stand-in for Compose runtime's Trace (compose-runtime is an AAR, not served here).
package androidx.compose.runtime.internal

/** Trace sections of the runtime, written to the platform's trace. */
object Trace {
    /** Opens the section [name]; the token it returns closes it. */
    @JvmStatic
    fun beginSection(name: String): Any? {
        android.os.Trace.beginSection(name)
        return null
    }

    /** Closes the section opened with [token]. */
    @JvmStatic
    fun endSection(token: Any?) {
        android.os.Trace.endSection()
    }
}
