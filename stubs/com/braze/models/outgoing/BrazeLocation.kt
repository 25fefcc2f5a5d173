// Stand-in for Braze's BrazeLocation (the real SDK is not served here).
package com.braze.models.outgoing

import android.location.Location
import com.braze.models.IBrazeLocation

/** A location as Braze sends it. */
class BrazeLocation(override val latitude: Double, override val longitude: Double) : IBrazeLocation {

    constructor(location: Location) : this(location.latitude, location.longitude)

    companion object {
        /** Log message about a location sent to Braze. */
        @JvmStatic
        fun b(): String = "Location has no altitude or accuracy to send"
    }
}
