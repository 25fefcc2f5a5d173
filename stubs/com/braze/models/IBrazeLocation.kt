// Stand-in for Braze's IBrazeLocation (the real SDK is not served here).
package com.braze.models

/** A location Braze received. */
interface IBrazeLocation {
    val latitude: Double
    val longitude: Double
}
