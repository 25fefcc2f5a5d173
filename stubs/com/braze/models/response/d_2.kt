// Stand-in for an obfuscated Braze SDK server response (the real SDK is not served here).
package com.braze.models.response

/** A server response, kept as its [body]. */
class d_2(val body: String) {
    override fun toString(): String = body
}
