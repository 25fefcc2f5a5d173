package com.welredor.android.internal.errorreporting

/** Reports an SDK error: [message] tells what failed, [throwable] why. */
interface ErrorReporter {
    fun report(message: String, throwable: Throwable)
}
