// Stand-in for Amazon APS' ad web view (the APS SDK is not served here).
package com.amazon.aps.ads.util.adview

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView

/** The web view of an APS ad; a short press on it counts as a click of the ad. */
class ApsAdViewImpl(context: Context) : WebView(context) {
    private var downTime = -1L
    var isAdClicked = false
        private set

    /** Notes a press that ends within a second as a click; never consumes [event]. */
    fun detectAdClick(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downTime = event.eventTime
            MotionEvent.ACTION_UP -> if (downTime >= 0 && event.eventTime - downTime < 1000) isAdClicked = true
        }
        return false
    }
}
