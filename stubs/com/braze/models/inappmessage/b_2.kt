// Stand-in for an obfuscated Braze SDK internal in-app message class (the real SDK is not served here).
package com.braze.models.inappmessage

/** Log messages about in-app message display. */
class b_2 {
    companion object {
        @JvmStatic
        fun a(): String = "In-app message has no extras"

        @JvmStatic
        fun a(id: String?): String = "In-app message $id was already logged as displayed"
    }
}
