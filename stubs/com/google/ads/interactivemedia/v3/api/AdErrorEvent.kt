// Stand-in for the Google IMA SDK (not served here).
package com.google.ads.interactivemedia.v3.api

/** An error of an ad request or of ad playback. */
class AdError(message: String?) : Exception(message)

/** Carries the [error] to the manager's or loader's error listeners. */
class AdErrorEvent(val error: AdError) {
    fun interface AdErrorListener {
        fun onAdError(event: AdErrorEvent)
    }
}
