// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

import kotlin.jvm.internal.Ref

/** Log messages of a Braze manager. */
class n {
    companion object {
        @JvmStatic
        fun a(ref: Ref.ObjectRef<*>): String = "Manager handling ${ref.element}"
    }
}
