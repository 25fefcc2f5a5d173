// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

import com.google.android.gms.tasks.Task

/** Log messages of the Braze manager that waits on Play services tasks. */
class g0 {
    companion object {
        @JvmStatic
        fun a(task: Task<*>): String =
            if (task.isSuccessful) "Task completed with result ${task.result}"
            else "Task failed: ${task.exception}"
    }
}
