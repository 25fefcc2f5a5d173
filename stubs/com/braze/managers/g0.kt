// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

import com.google.android.gms.tasks.Task

/** The Braze manager that waits on Play services tasks: keeps the outcome of the last one it was handed. */
class g0 {
    var lastResult: Any? = null
        private set
    var lastError: Exception? = null
        private set

    companion object {
        /** The log message of [task]'s outcome. */
        @JvmStatic
        fun a(task: Task<*>): String =
            if (task.isSuccessful) "Task completed with result ${task.result}"
            else "Task failed: ${task.exception}"

        @JvmStatic
        fun a(manager: g0, task: Task<*>) {
            manager.lastError = task.exception
            manager.lastResult = if (task.exception == null) task.result else null
        }
    }
}
