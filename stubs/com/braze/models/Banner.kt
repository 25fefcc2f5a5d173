// Stand-in for Braze's Banner (the real SDK is not served here).
package com.braze.models

/** Log messages of a banner. */
class Banner {
    companion object {
        @JvmStatic
        fun c(): String = "Banner has no HTML content"
    }
}
