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

        @JvmStatic
        fun a(value: String?): String = "Value $value is blank"

        @JvmStatic
        fun k(value: String?): String = "Value $value is too long and was cut"

        @JvmStatic
        fun i(value: String?): String = "Value $value is not a valid key"

        @JvmStatic
        fun d(): String = "Value is null"

        @JvmStatic
        fun f(): String = "Value is empty"

        @JvmStatic
        fun g(): String = "Value holds characters that are not allowed"

        @JvmStatic
        fun h(): String = "Value is of a type that is not allowed"

        @JvmStatic
        fun j(): String = "Value is too long"

        @JvmStatic
        fun l(): String = "Value is out of range"
    }
}
