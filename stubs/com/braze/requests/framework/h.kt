// Stand-in for an obfuscated Braze SDK request-queue state (the real SDK is not served here).
package com.braze.requests.framework

/** The state a queued request is in, by [name]. */
class h(val name: String) {
    override fun toString(): String = name

    companion object {
        /** Log message of a request in [state] getting its [result] at [timestamp]. */
        @JvmStatic
        fun a(state: h, result: i, timestamp: Long): String = "Request in state $state got $result at $timestamp"
    }
}
