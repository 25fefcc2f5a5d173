// Stand-in for Amazon APS' MRAID controllers (the APS SDK is not served here).
package com.amazon.device.ads

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/** Drives the MRAID side of an ad's web view; [c] is the close indicator while it shows. */
open class DTBAdMRAIDController(@JvmField val adView: WebView) {
    @JvmField
    var c: View? = null

    /** Runs [script] in the ad's web view. */
    fun evaluateJavascript(script: String) {
        adView.evaluateJavascript(script, null)
    }
}

/** The MRAID controller of an expanded ad. */
class DTBAdMRAIDExpandedController(adView: WebView) : DTBAdMRAIDController(adView) {
    /** Ends the expansion: takes the expanded ad view off the screen. */
    fun closeExpandedPartTwo() {
        (adView.parent as? ViewGroup)?.removeView(adView)
    }
}
