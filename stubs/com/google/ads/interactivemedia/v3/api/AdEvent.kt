// Stand-in for the Google IMA SDK (not served here).
package com.google.ads.interactivemedia.v3.api

/** An event of ad playback, sent to the manager's event listeners. */
open class AdEvent {
    fun interface AdEventListener {
        fun onAdEvent(event: AdEvent)
    }
}
