// Stand-in for an obfuscated Braze SDK request-framework class (the real SDK is not served here).
package com.braze.requests.framework

import com.braze.models.response.d_2

/** Log messages of the request framework's responses. */
class e_2 {
    companion object {
        /** Log message of a request in [state] getting [response] at [timestamp]. */
        @JvmStatic
        fun a(state: h, timestamp: Long, response: d_2): String = "Request in state $state got response $response at $timestamp"

        /** Log message of [request] moving to [state] at [timestamp]. */
        @JvmStatic
        fun a(request: g, state: h, timestamp: Long): String = "Request $request moved to $state at $timestamp"
    }
}
