// Stand-in for an obfuscated Braze SDK internal support class (the real SDK is not served here).
package com.braze.support

/** Log messages of reading JSON. */
class c_2 {
    companion object {
        @JvmStatic
        fun a(json: String?): String = "Could not read JSON $json"

        @JvmStatic
        fun a(): String = "JSON is empty"
    }
}
