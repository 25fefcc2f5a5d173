// Stand-in for Compose's CompositionErrorContextImpl (compose-runtime is an AAR, not served here).
package androidx.compose.runtime.tooling

/** The error context of a composition: [b] knows where in the composition each value was remembered. */
class CompositionErrorContextImpl(@JvmField val b: CompositionStackTraces)

/** The composition stack trace recorded for each remembered value. */
class CompositionStackTraces {
    private val traces = HashMap<Any?, List<String>>()

    fun record(value: Any?, trace: List<String>) {
        traces[value] = trace
    }

    /** The stack trace recorded for [value], null when none was. */
    fun `stackTraceForValue$runtime`(value: Any?): List<String>? = traces[value]
}
