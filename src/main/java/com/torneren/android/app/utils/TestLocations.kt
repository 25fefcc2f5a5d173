/*
 * Fixed city coordinates in decimal degrees; south latitudes and west longitudes are negative, so
 * SYDNEY and HONOLULU have negative values.
 */
package com.torneren.android.app.utils

object TestLocations {
    data class GeoPoint(val latitude: Double, val longitude: Double)

    val NEW_YORK = GeoPoint(40.7128, -74.0060)
    val LOS_ANGELES = GeoPoint(34.0522, -118.2437)
    val LONDON = GeoPoint(51.5074, -0.1278)
    val PARIS = GeoPoint(48.8566, 2.3522)
    val SYDNEY = GeoPoint(-33.8688, 151.2093)
    val RIO_DE_JANEIRO = GeoPoint(-22.9068, -43.1729)
    val HONOLULU = GeoPoint(21.3099, -157.8581)
    val TOKYO = GeoPoint(35.6762, 139.6503)
}
