// Stand-in for an obfuscated Braze SDK response error class (the real SDK is not served here).
package com.braze.models.response

/** An error that a Braze API response carried, told by its [message]. */
class c_2(private val message: String) {
    override fun toString(): String = message
}
