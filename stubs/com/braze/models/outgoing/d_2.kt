// Stand-in for an obfuscated Braze SDK internal outgoing model class (the real SDK is not served here).
package com.braze.models.outgoing

/** Log messages about an outgoing request. */
class d_2 {
    companion object {
        @JvmStatic
        fun a(): String = "Outgoing request has no body"

        @JvmStatic
        fun b(): String = "Could not build the outgoing request"
    }
}
