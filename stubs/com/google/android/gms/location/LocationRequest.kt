// Stand-in for Google Play services' LocationRequest (play-services-location is not served here).
package com.google.android.gms.location

/**
 * How often location updates are wanted: [minUpdateIntervalMillis] is the fastest rate, which
 * defaults to the interval. The platform providers behind this stand-in take no priority.
 */
class LocationRequest private constructor(val minUpdateIntervalMillis: Long) {

    class Builder(intervalMillis: Long) {
        private var minUpdateIntervalMillis = intervalMillis

        fun setPriority(priority: Int): Builder = this

        fun setMinUpdateIntervalMillis(minUpdateIntervalMillis: Long): Builder {
            this.minUpdateIntervalMillis = minUpdateIntervalMillis
            return this
        }

        fun build(): LocationRequest = LocationRequest(minUpdateIntervalMillis)
    }
}
