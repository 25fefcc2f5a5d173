// Stand-in for an obfuscated Braze SDK internal storage class (the real SDK is not served here).
package com.braze.storage

import kotlin.jvm.internal.Ref

/** Log messages of a stored value. */
class q1 {
    companion object {
        @JvmStatic
        fun a(ref: Ref.ObjectRef<*>, key: String?): String = "Read ${ref.element} stored under $key"
    }
}
