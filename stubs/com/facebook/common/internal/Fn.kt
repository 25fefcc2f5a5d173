// Stand-in for Fresco's Fn (Fresco is an AAR, not served here).
package com.facebook.common.internal

/** A function from [A] to [R]. */
fun interface Fn<A, R> {
    fun apply(a: A): R
}
