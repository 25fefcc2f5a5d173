// Stand-in for an obfuscated Braze SDK internal support class (the real SDK is not served here).
package com.braze.support

/** Log messages of reading the device's locale and time zone. */
class r {
    companion object {
        @JvmStatic
        fun a(zone: String?): String = "Time zone $zone is not known"

        @JvmStatic
        fun a(): String = "Locale could not be read"

        @JvmStatic
        fun b(): String = "Time zone could not be read"
    }
}
