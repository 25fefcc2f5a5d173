// Stand-in for an obfuscated Braze SDK request target class (the real SDK is not served here).
package com.braze.requests.util

/** The address a Braze request is sent to. */
class c_2(private val uri: String) {
    override fun toString(): String = uri
}
