package net.sydalor.android.logging

/** Log messages selected by [id]; 28 describes a failed publishing of events. */
class LogMessageSupplier(private val id: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = when (id) {
        28 -> "Failed to publish events: ${(error as Throwable?)?.message}"
        else -> throw IllegalStateException("No log message of id $id")
    }
}
