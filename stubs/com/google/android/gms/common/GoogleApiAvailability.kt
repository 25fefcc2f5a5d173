// Stand-in for Google Play services' GoogleApiAvailability (play-services-base is not served here).
package com.google.android.gms.common

/** Availability of Google Play services on the device. */
class GoogleApiAvailability {
    companion object {
        /** The Play services version the client library was built against. */
        const val GOOGLE_PLAY_SERVICES_VERSION_CODE: Int = 12451000
    }
}
