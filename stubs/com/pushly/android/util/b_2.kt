// Stand-in for an obfuscated Pushly SDK internal (the real SDK is not served here).
package com.pushly.android.util

import kotlinx.serialization.json.JsonBuilder

/** The Json configuration of Pushly's own payloads: lenient, unknown keys skipped. */
object b_2 {
    fun a(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
    }
}
