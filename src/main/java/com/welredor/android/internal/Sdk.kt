package com.welredor.android.internal

import com.welredor.android.internal.errorreporting.ErrorReporter

/** The SDK's running instance; [b] is the reporter its errors go to. */
class Sdk(private val errorReporter: ErrorReporter) {
    fun b(): ErrorReporter = errorReporter
}
