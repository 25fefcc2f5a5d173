/*
 * Writes to android.util.Log under one fixed tag, with one method per level. Each method takes an
 * optional throwable and a message lambda.
 */
package com.welredor.android.logging

import android.util.Log
import javax.inject.Inject

/** The SDK's log, by level. Messages are built only when they are logged. */
class Logger @Inject constructor() {
    /**
     * The lambda's result goes through toString, so a null message is logged as "null".
     */
    fun v(throwable: Throwable? = null, message: () -> Any?) {
        Log.v(TAG, message().toString(), throwable)
    }

    fun d(throwable: Throwable? = null, message: () -> Any?) {
        Log.d(TAG, message().toString(), throwable)
    }

    fun i(throwable: Throwable? = null, message: () -> Any?) {
        Log.i(TAG, message().toString(), throwable)
    }

    fun e(throwable: Throwable? = null, message: () -> Any?) {
        Log.e(TAG, message().toString(), throwable)
    }

    private companion object {
        const val TAG = "Welredor"
    }
}
