// Stand-in for obfuscated Pushly SDK internals (the real SDK is not served here).
package com.pushly.android.wrappers

/** A value wrapped for Pushly's callbacks. */
class d_2(val a: Any?)

/** Unwraps a [d_2]. */
object e_2 {
    fun a(wrapper: d_2): Any? = wrapper.a
}
