// Stand-in for Braze's BannerJavascriptInterface (the real SDK is not served here).
package com.braze.ui.banners.jsinterface

/** Log messages of the JavaScript bridge of a banner. */
class BannerJavascriptInterface {
    companion object {
        @JvmStatic
        fun d(): String = "Banner JavaScript asked to log a click"

        @JvmStatic
        fun f(): String = "Banner JavaScript sent a property that is not valid"

        @JvmStatic
        fun g(): String = "Banner JavaScript asked to log a custom event"

        @JvmStatic
        fun i(height: Double): String = "Banner JavaScript set the banner height to $height"
    }
}
