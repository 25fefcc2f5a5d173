// Stand-in for Braze's ValidationUtils (the real SDK is not served here).
package com.braze.support

import kotlin.jvm.internal.Ref

/** Log messages of validating values. */
class ValidationUtils {
    companion object {
        @JvmStatic
        fun b(length: Int): String = "Value is longer than $length characters and was truncated"

        @JvmStatic
        fun c(count: Int): String = "Only $count values are allowed"

        @JvmStatic
        fun e(ref: Ref.ObjectRef<*>): String = "Value ${ref.element} is not valid"
    }
}
