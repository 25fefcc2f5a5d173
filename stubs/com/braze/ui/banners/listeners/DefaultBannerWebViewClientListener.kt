// Stand-in for Braze's DefaultBannerWebViewClientListener (the real SDK is not served here).
package com.braze.ui.banners.listeners

/** Log messages of opening links from a banner. */
class DefaultBannerWebViewClientListener {
    companion object {
        @JvmStatic
        fun b(): String = "Opening a link from a banner"

        @JvmStatic
        fun c(): String = "Banner has no placement id"

        @JvmStatic
        fun e(): String = "Could not open the banner link"
    }
}
