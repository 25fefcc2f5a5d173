// Stand-in for Google's datatransport Transformer (transport-api is an AAR, not served here).
package com.google.android.datatransport

/** Turns an event's payload into what is sent. */
fun interface Transformer<T, U> {
    fun apply(input: T): U
}
