// Stand-in for an obfuscated Braze SDK request class (the real SDK is not served here).
package com.braze.requests

/** A queued Braze API request, to [endpoint]. */
class f_2(val endpoint: String) {
    override fun toString(): String = endpoint
}
