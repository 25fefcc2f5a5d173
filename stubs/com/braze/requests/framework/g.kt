// Stand-in for an obfuscated Braze SDK request-framework request (the real SDK is not served here).
package com.braze.requests.framework

/** A request of the request framework, named by its [endpoint]. */
class g(val endpoint: String) {
    override fun toString(): String = endpoint
}
