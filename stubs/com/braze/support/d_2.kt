// Stand-in for an obfuscated Braze SDK support internal (the real SDK is not served here).
package com.braze.support

import org.json.JSONArray

/** Log messages of a JSON helper. */
class d_2 {
    companion object {
        @JvmStatic
        fun a(array: JSONArray): String = "Could not read JSON array $array"
    }
}
