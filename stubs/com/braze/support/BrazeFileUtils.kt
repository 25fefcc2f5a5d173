// Stand-in for Braze's BrazeFileUtils (the real SDK is not served here).
package com.braze.support

/** Log messages of Braze's file helpers. */
class BrazeFileUtils {
    companion object {
        @JvmStatic
        fun l(): String = "Could not delete the cache directory"
    }
}
