// Stand-in for an obfuscated Braze SDK model internal (the real SDK is not served here).
package com.braze.models

import org.json.JSONArray

/** Braze's JSON model helpers. */
class h {
    companion object {
        /** The log message of [item] that could not be read from [array]. */
        @JvmStatic
        fun a(item: Any?, array: JSONArray): String = "Could not read $item from JSON array $array"
    }
}
