// Stand-in for Braze's BrazeCoroutineScope (the real SDK is not served here).
package com.braze.coroutine

/** Log messages of Braze's coroutine scope. */
object BrazeCoroutineScope {
    @JvmStatic
    fun a(): String = "Child job of Braze's coroutine scope failed"
}
