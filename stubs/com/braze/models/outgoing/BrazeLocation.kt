// Stand-in for Braze's BrazeLocation (the real SDK is not served here).
package com.braze.models.outgoing

/** Log messages about a location sent to Braze. */
class BrazeLocation {
    companion object {
        @JvmStatic
        fun b(): String = "Location has no altitude or accuracy to send"
    }
}
