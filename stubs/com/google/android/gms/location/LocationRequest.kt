// Stand-in for Google Play services' LocationRequest (play-services-location is not served here).
package com.google.android.gms.location

/** How often location updates are wanted; the fastest rate defaults to [intervalMillis]. */
class LocationRequest private constructor(
    val priority: Int,
    val intervalMillis: Long,
    val minUpdateIntervalMillis: Long,
) {

    class Builder(private val intervalMillis: Long) {
        private var priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY
        private var minUpdateIntervalMillis = intervalMillis

        fun setPriority(priority: Int): Builder {
            this.priority = priority
            return this
        }

        fun setMinUpdateIntervalMillis(minUpdateIntervalMillis: Long): Builder {
            this.minUpdateIntervalMillis = minUpdateIntervalMillis
            return this
        }

        fun build(): LocationRequest = LocationRequest(priority, intervalMillis, minUpdateIntervalMillis)
    }
}
