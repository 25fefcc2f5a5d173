// Stand-in for Braze's BrazeActionReceiver (the real SDK is not served here).
package com.braze.location

class BrazeActionReceiver {
    /** Log messages of the receiver of location and geofence actions. */
    class ActionReceiver {
        companion object {
            fun a(transition: Int): String = "Geofence transition $transition is not handled"

            fun c(errorCode: Int): String = "Geofencing event failed with error code $errorCode"
        }
    }
}
