// Stand-in for an obfuscated Pushly SDK internal (the real SDK is not served here).
package com.pushly.android.webview

import kotlinx.serialization.json.JsonBuilder

/** The Json configuration of messages to and from Pushly's web views: unknown keys skipped, defaults written. */
object b_2 {
    fun a(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.encodeDefaults = true
    }
}
