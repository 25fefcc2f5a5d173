// Stand-in for Amazon Publisher Services' ApsInitializationListener (the APS SDK is not served here).
package com.amazon.aps.ads.listeners

import com.amazon.aps.ads.model.ApsInitializationStatus

/** Told when the APS start is over. */
fun interface ApsInitializationListener {
    fun onInitializationCompleted(status: ApsInitializationStatus)
}
