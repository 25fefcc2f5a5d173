// Stand-in for an obfuscated Braze SDK support internal (the real SDK is not served here).
package com.braze.support

/** Log messages of a Braze support helper. */
class o {
    companion object {
        @JvmStatic
        fun a(value: Int): String = "Value $value is out of range"
    }
}
