// Stand-in for Crashlytics' internal Logger (the Firebase SDK is not served here).
package com.google.firebase.crashlytics.internal

import android.util.Log

/** Crashlytics' log, under the tag "FirebaseCrashlytics". */
class Logger private constructor(private val tag: String) {
    fun d(message: String) {
        Log.d(tag, message)
    }

    fun w(message: String) {
        Log.w(tag, message)
    }

    fun w(message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    companion object {
        private val default = Logger("FirebaseCrashlytics")

        @JvmStatic
        fun getLogger(): Logger = default
    }
}
