// Stand-in for an obfuscated Braze SDK internal storage class (the real SDK is not served here).
package com.braze.storage

/** Log messages of a string store. */
class u1 {
    companion object {
        /** Names the string that [storage] read or wrote. */
        @JvmStatic
        fun a(storage: u1, value: String): String = "Storage $storage handled value $value"
    }
}
