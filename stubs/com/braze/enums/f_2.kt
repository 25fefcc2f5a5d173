// Stand-in for an obfuscated Braze SDK enum of custom attribute value types (the real SDK is not served here).
package com.braze.enums

/** A custom attribute's value type, e.g. "string" or "number". */
class f_2(private val typeName: String) {
    override fun toString(): String = typeName
}
