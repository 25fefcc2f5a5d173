package com.welredor.android.internal.errorreporting

import com.welredor.android.logging.Logger

/** [ErrorReporter] that writes each error to the SDK's log. */
class LoggingErrorReporter(private val logger: Logger) : ErrorReporter {
    override fun report(message: String, throwable: Throwable) {
        logger.e(throwable) { message }
    }
}
