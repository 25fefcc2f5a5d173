// Stand-in for an obfuscated Braze SDK request queue (the real SDK is not served here).
package com.braze.requests.framework.queue

import com.braze.requests.f_2
import com.braze.requests.framework.h

/** Braze's request queue; its companion builds the log messages of the queue's work. */
class c_2 {
    companion object {
        /** Log message of [request] moving to [state]. */
        @JvmStatic
        fun a(request: f_2, state: h): String = "Request $request is now $state"

        /** Log message of [request] leaving [previous] at [timestamp]. */
        @JvmStatic
        fun a(previous: h, timestamp: Long, request: h): String = "Request $request replaced $previous at $timestamp"
    }
}
