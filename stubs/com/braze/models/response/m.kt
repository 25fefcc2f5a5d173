// Stand-in for an obfuscated Braze SDK response model (the real SDK is not served here).
package com.braze.models.response

/** One response of the Braze API, as its [json] text. */
class m(val json: String) {
    override fun toString(): String = json
}
