// Stand-in for Pushly's PNLogLevel (the Pushly SDK is not served here).
package com.pushly.android.enums

import android.util.Log

/** How much the SDK logs; each level maps to the android.util.Log priority it logs at. */
enum class PNLogLevel(val priority: Int) {
    INFO(Log.INFO),
}
