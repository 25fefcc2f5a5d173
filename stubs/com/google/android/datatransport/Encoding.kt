// Stand-in for Google's datatransport Encoding (datatransport is not served here).
package com.google.android.datatransport

/** How an event's payload is encoded, by [name]. */
class Encoding(val name: String) {
    override fun toString(): String = "Encoding{name=\"$name\"}"
}
