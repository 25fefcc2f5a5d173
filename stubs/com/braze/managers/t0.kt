// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of Braze's internal manager t0. */
class t0 {
    companion object {
        @JvmStatic
        fun b(): String = "Manager t0: call started"

        /** The message of a call over [items], of which [kept] were kept. */
        @JvmStatic
        fun a(items: List<*>, kept: ArrayList<*>): String = "Manager t0: kept ${kept.size} of ${items.size} items: $kept"
    }
}
