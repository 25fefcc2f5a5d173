// Stand-in for Pushly's PNSettingsManager (the Pushly SDK is not served here).
package com.pushly.android

import kotlinx.serialization.json.JsonBuilder

/** Reads the SDK settings stored as JSON. */
class PNSettingsManager {
    companion object {
        /** The JSON configuration used to read stored settings: keys it doesn't know are skipped. */
        @JvmStatic
        fun a(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
        }
    }
}
