// Stand-in for androidx.core's Pools (androidx.core is an AAR, not served here).
package androidx.core.util

/** Object pools. */
class Pools private constructor() {
    /** A pool that holds at most [maxPoolSize] instances and may be used from any thread. */
    class SynchronizedPool<T : Any>(maxPoolSize: Int) {
        init {
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
        }
    }
}
