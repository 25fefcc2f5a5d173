// Stand-in for the Hearst hub library's null-safe collection helpers, call form (the real library is not served here).
package com.hearst.android.hub

/** Same as [List.makeSafe], called with the list as its argument. */
fun <T> makeSafe(list: List<T>?): List<T> = list.makeSafe()
