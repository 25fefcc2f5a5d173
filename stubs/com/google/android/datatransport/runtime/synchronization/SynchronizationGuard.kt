// Stand-in for Google's datatransport SynchronizationGuard (datatransport is not served here).
package com.google.android.datatransport.runtime.synchronization

/** Runs critical sections one at a time. */
interface SynchronizationGuard {
    /** Work run under the guard. */
    fun interface CriticalSection<T> {
        fun execute(): T
    }
}
