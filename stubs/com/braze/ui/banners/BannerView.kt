// Stand-in for Braze's BannerView (the real SDK is not served here).
package com.braze.ui.banners

/** Log messages of a banner's view. */
class BannerView {
    companion object {
        @JvmStatic
        fun c(view: BannerView, height: Double?): String = "Setting banner height to $height"
    }
}
