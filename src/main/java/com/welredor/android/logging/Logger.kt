package com.welredor.android.logging

import android.util.Log
import javax.inject.Inject

/** The SDK's log. Messages are built only when they are logged. */
class Logger @Inject constructor() {
    fun d(throwable: Throwable? = null, message: () -> String) {
        Log.d(TAG, message(), throwable)
    }

    fun i(throwable: Throwable? = null, message: () -> String) {
        Log.i(TAG, message(), throwable)
    }

    fun e(throwable: Throwable? = null, message: () -> String) {
        Log.e(TAG, message(), throwable)
    }

    private companion object {
        const val TAG = "Welredor"
    }
}
