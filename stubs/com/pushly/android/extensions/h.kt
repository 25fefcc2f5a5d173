// Stand-in for an obfuscated Pushly SDK extension lambda (the Pushly SDK is not served here).
package com.pushly.android.extensions

/** Formats one byte of a digest as two lower-case hex digits. */
object h {
    @JvmStatic
    fun a(b: Byte): CharSequence = "%02x".format(b)
}
