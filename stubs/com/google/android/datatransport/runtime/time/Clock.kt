// Stand-in for Google's datatransport Clock (datatransport is not served here).
package com.google.android.datatransport.runtime.time

/** A clock: [getTime] in milliseconds. */
fun interface Clock {
    fun getTime(): Long
}
