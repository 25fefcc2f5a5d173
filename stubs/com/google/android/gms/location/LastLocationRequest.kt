// Stand-in for Google Play services' LastLocationRequest (play-services-location is not served here).
package com.google.android.gms.location

/** A request for the last known location no older than [maxUpdateAgeMillis]. */
class LastLocationRequest private constructor(val maxUpdateAgeMillis: Long) {
    class Builder {
        private var maxUpdateAgeMillis = Long.MAX_VALUE

        fun build(): LastLocationRequest = LastLocationRequest(maxUpdateAgeMillis)
    }
}
