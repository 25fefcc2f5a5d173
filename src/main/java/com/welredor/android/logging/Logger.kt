package com.welredor.android.logging

/** The SDK's log, by level; a message is built only when its level is logged. */
interface Logger {
    fun v(throwable: Throwable? = null, message: () -> String)

    fun d(throwable: Throwable? = null, message: () -> String)

    fun i(throwable: Throwable? = null, message: () -> String)

    fun e(throwable: Throwable? = null, message: () -> String)
}
