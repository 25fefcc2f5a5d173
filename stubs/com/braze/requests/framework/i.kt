// Stand-in for an obfuscated Braze SDK request-framework result (the real SDK is not served here).
package com.braze.requests.framework

/** The result of a request, by [name]. */
class i(val name: String) {
    override fun toString(): String = name
}
