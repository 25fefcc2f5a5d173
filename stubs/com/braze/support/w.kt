// Stand-in for an obfuscated Braze SDK internal support class (the real SDK is not served here).
package com.braze.support

/** Log messages of reading the app's metadata. */
class w {
    companion object {
        @JvmStatic
        fun a(): String = "App metadata could not be read"
    }
}
