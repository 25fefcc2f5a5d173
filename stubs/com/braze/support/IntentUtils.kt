// Stand-in for Braze's IntentUtils (the real SDK is not served here).
package com.braze.support

/** Log messages of Braze's intent helpers. */
class IntentUtils {
    companion object {
        @JvmStatic
        fun a(): String = "No activity resolves the intent"
    }
}
