// Stand-in for an obfuscated Braze SDK internal outgoing model class (the real SDK is not served here).
package com.braze.models.outgoing

/** Log messages about outgoing attribution data. */
class h {
    companion object {
        @JvmStatic
        fun b(): String = "Could not write the attribution data as JSON"
    }
}
