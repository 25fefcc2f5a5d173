// Stand-in for an obfuscated Braze SDK communication class (the real SDK is not served here).
package com.braze.communication

import com.braze.requests.util.c_2
import org.json.JSONObject

/** Log messages of the requests Braze sends. */
class e_2 {
    companion object {
        @JvmStatic
        fun a(target: c_2, headers: Map<String, String>, payload: JSONObject): String =
            "Making request to $target with headers $headers and payload $payload"

        /** The log message of the request [requestId] (made on first read) that [communication] sends to [target]. */
        @JvmStatic
        fun a(requestId: Lazy<*>, target: c_2, communication: e_2, headers: Map<*, *>, payload: JSONObject): String =
            "Making request with id => \"${requestId.value}\" to url: $target\n" + a(target, headers.entries.associate { "${it.key}" to "${it.value}" }, payload)
    }
}
