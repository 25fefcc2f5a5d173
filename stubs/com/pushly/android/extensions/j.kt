// Stand-in for an obfuscated Pushly SDK Json configuration lambda (the Pushly SDK is not served here).
package com.pushly.android.extensions

import kotlinx.serialization.json.JsonBuilder

/** Json of Pushly's payload writer: unknown fields are skipped, defaults are written out. */
object j {
    @JvmStatic
    fun a(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.encodeDefaults = true
    }
}
