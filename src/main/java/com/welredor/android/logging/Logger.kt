package com.welredor.android.logging

/** The SDK's logger; the message is built only when it is logged. */
interface Logger {
    fun d(message: () -> String)
}
