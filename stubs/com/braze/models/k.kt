// Stand-in for an obfuscated Braze SDK internal model (the real SDK is not served here).
package com.braze.models

/** A stored item, named by its [id]. */
class k(val id: String) {
    override fun toString(): String = id
}
