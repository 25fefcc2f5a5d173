// Stand-in for WorkManager's Logger (work-runtime is an AAR, not served here).
package androidx.work

import android.util.Log

/** WorkManager's log, through android.util.Log. */
open class Logger {
    open fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    open fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    open fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun get(): Logger = instance
    }
}
