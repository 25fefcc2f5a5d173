// Stand-in for the Hearst hub library's null-safe collection helpers (the real library is not served here).
package com.hearst.android.hub

/** A missing list reads as an empty one. */
fun <T> List<T>?.makeSafe(): List<T> = this ?: emptyList()
