package net.sydalor.android.errors

/** Told of an error, with the [ErrorContext.source] and [ErrorContext.detail] it came from. */
fun interface ErrorReporter2 {
    fun reportError(source: Int, detail: Any?, error: Exception)

    /** Where errors come from: a [source] index and its [detail]. */
    open class ErrorContext(val source: Int, val detail: Any?)
}
