// Stand-in for Braze's ReflectionUtils (the real SDK is not served here).
package com.braze.support

import kotlin.jvm.internal.Ref

/** Log messages of reflective look-ups. */
class ReflectionUtils {
    companion object {
        @JvmStatic
        fun a(): String = "Class could not be found"

        @JvmStatic
        fun c(): String = "Method could not be found"

        @JvmStatic
        fun d(): String = "Method could not be invoked"

        @JvmStatic
        fun f(): String = "Field could not be read"

        @JvmStatic
        fun g(): String = "Constructor could not be found"

        @JvmStatic
        fun e(name: String?, ref: Ref.ObjectRef<*>): String = "Reflective look-up of $name gave ${ref.element}"
    }
}
