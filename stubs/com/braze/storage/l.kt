// Stand-in for an obfuscated Braze SDK internal storage class (the real SDK is not served here).
package com.braze.storage

/** Log messages of a key-value store. */
class l {
    companion object {
        @JvmStatic
        fun a(key: String?, value: String?): String = "Stored $value under key $key"

        @JvmStatic
        fun a(ref: kotlin.jvm.internal.Ref.ObjectRef<*>): String = "Stored value ${ref.element}"

        @JvmStatic
        fun a(stored: Set<*>, removed: Set<*>): String = "Stored keys $stored, removing $removed"

        @JvmStatic
        fun a(ref: kotlin.jvm.internal.Ref.ObjectRef<*>, store: l): String = "Store $store read ${ref.element}"
    }
}
