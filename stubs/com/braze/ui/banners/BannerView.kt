// Stand-in for Braze's BannerView (the real SDK is not served here).
package com.braze.ui.banners

/** Log messages of a banner's view. */
class BannerView {
    /** How many times the banner's content was loaded again. */
    var reloads = 0
        private set

    companion object {
        /** Loads the banner's content again. */
        @JvmStatic
        fun a(view: BannerView) {
            view.reloads++
        }

        @JvmStatic
        fun c(view: BannerView, height: Double?): String = "Setting banner height to $height"
    }
}
