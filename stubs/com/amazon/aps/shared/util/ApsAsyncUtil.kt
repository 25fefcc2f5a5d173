// Stand-in for Amazon Publisher Services' ApsAsyncUtil (the APS SDK is not served here).
package com.amazon.aps.shared.util

/** APS's background work. */
class ApsAsyncUtil {
    /** Work that gives a result. */
    fun interface ApsReturnRunnable {
        fun run(): Any?
    }
}
