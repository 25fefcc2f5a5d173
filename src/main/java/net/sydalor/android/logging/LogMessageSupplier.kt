package net.sydalor.android.logging

/** Log messages selected by [id]; 28 describes a failed publishing of events, 29 a failed storing of processed events. */
class LogMessageSupplier(private val id: Int) : (Any?) -> Any?, () -> Any? {
    /** The message of a log call that gives no error: the logged throwable goes beside it. */
    override fun invoke(): Any? = invoke(null)

    override fun invoke(error: Any?): Any? = when (id) {
        28 -> "Failed to publish events: ${(error as Throwable?)?.message}"
        29 -> "Error updating processed events"
        else -> throw IllegalStateException("No log message of id $id")
    }
}
