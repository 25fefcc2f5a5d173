// Stand-in for an obfuscated Braze SDK internal storage class (the real SDK is not served here).
package com.braze.storage

/** Log messages of a store of values by key. */
class q {
    companion object {
        @JvmStatic
        fun a(values: Map<*, *>, removed: Set<*>): String = "Stored ${values.size} values, removing keys $removed"
    }
}
