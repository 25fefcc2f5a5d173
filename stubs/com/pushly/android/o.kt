// Stand-in for an obfuscated Pushly SDK internal (the Pushly SDK is not served here).
package com.pushly.android

/** A queue of SDK tasks, run in order when it is drained. */
class o {
    private val pending = java.util.ArrayDeque<Runnable>()

    fun post(task: Runnable) {
        synchronized(pending) { pending.add(task) }
    }

    companion object {
        /** Runs the tasks queued in [queue]. */
        @JvmStatic
        fun a(queue: o) {
            while (true) {
                val next = synchronized(queue.pending) { queue.pending.poll() } ?: return
                next.run()
            }
        }
    }
}
