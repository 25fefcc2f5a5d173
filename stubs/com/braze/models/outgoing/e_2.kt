// Stand-in for an obfuscated Braze SDK internal outgoing-model class (the real SDK is not served here).
package com.braze.models.outgoing

/** Log messages of an outgoing model. */
class e_2 {
    companion object {
        /** Names the values an outgoing model could not be serialized with. */
        @JvmStatic
        fun a(arguments: List<Any?>): String = "Could not serialize outgoing model with ${arguments.joinToString()}"
    }
}
