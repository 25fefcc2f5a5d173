// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of a Braze manager. */
class q0 {
    companion object {
        @JvmStatic
        fun a(arguments: List<Any?>): String = "Manager handling ${arguments.joinToString()}"

        @JvmStatic
        fun a(model: com.braze.models.push.a_2): String = "Handling push $model"
    }
}
