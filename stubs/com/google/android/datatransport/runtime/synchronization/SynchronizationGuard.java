// Stand-in for Google's datatransport SynchronizationGuard (datatransport is not served here; Java, as callers override its result both as nullable and not).
package com.google.android.datatransport.runtime.synchronization;

/** Runs critical sections one at a time. */
public interface SynchronizationGuard {
    /** Work run under the guard. */
    interface CriticalSection<T> {
        T execute();
    }
}
