// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of the server config manager. */
class x0 {
    companion object {
        @JvmStatic
        fun a(): String = "Requesting the server config"

        @JvmStatic
        fun b(): String = "Server config is up to date"
    }
}
