package net.sydalor.android.errormessages

/** Error messages merged into one class: [kind] picks the message built for the error. */
class MessageLambda(val kind: Int) : (Throwable) -> String {
    override fun invoke(error: Throwable): String = when (kind) {
        28 -> "Unable to publish metrics: ${error.message}"
        else -> "Error: ${error.message}"
    }
}
