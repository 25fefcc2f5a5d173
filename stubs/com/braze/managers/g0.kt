// Stand-in for an obfuscated Braze SDK manager (the real SDK is not served here).
package com.braze.managers

import com.google.android.gms.tasks.Task

/** Keeps the outcome of the last Play services task it was handed. */
class g0 {
    var lastResult: Any? = null
        private set
    var lastError: Exception? = null
        private set

    companion object {
        @JvmStatic
        fun a(manager: g0, task: Task<*>) {
            manager.lastError = task.exception
            manager.lastResult = if (task.exception == null) task.result else null
        }
    }
}
