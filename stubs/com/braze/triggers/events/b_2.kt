// Stand-in for an obfuscated Braze SDK internal trigger event (the real SDK is not served here).
package com.braze.triggers.events

/** A trigger event; the stand-in names itself by its type. */
class b_2(@JvmField val type: String? = null) {
    override fun toString(): String = "trigger event ${type.orEmpty()}".trim()
}
