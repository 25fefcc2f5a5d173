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
    }
}
