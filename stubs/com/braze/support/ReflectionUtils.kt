// Stand-in for Braze's ReflectionUtils (the real SDK is not served here).
package com.braze.support

import kotlin.jvm.internal.Ref

/** Log messages of reflective look-ups. */
class ReflectionUtils {
    companion object {
        @JvmStatic
        fun e(name: String?, ref: Ref.ObjectRef<*>): String = "Reflective look-up of $name gave ${ref.element}"
    }
}
