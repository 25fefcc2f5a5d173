// Stand-in for an obfuscated Pushly SDK Json configuration lambda (the Pushly SDK is not served here).
package com.pushly.android.extensions

import kotlinx.serialization.json.JsonBuilder

/** Json of Pushly's payload reader: fields the SDK doesn't know are skipped. */
object i {
    @JvmStatic
    fun a(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
