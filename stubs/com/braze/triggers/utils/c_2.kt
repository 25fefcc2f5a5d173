// Stand-in for an obfuscated Braze SDK triggers internal (the real SDK is not served here).
package com.braze.triggers.utils

import org.json.JSONArray

/** Log messages of the trigger helpers. */
class c_2 {
    companion object {
        @JvmStatic
        fun b(array: JSONArray): String = "Parsing ${array.length()} trigger entries: $array"
    }
}
