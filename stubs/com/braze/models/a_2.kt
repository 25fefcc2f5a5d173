// Stand-in for an obfuscated Braze SDK internal model class (the real SDK is not served here).
package com.braze.models

/** Log messages of reading models from JSON. */
class a_2 {
    companion object {
        @JvmStatic
        fun a(): String = "Could not read a JSON array"

        @JvmStatic
        fun b(): String = "JSON object has no value for the requested key"
    }
}
