// Stand-in for Fresco's Predicate (Fresco is an AAR, not served here); its test is named apply_2 as the code calls it.
package com.facebook.common.internal

/** Tells whether a value passes. */
fun interface Predicate<T> {
    fun apply_2(t: T): Boolean
}
