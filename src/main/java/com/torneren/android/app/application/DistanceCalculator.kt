package com.torneren.android.app.application

import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

object DistanceCalculator {
    /**
     * @param latitudeA `Double` represents the latitude for point A
     * @param longitudeA `Double` represents the longitude for point A
     * @param latitudeB `Double` represents the latitude for point B
     * @param longitudeB `Double` represents the longitude for point B
     * @return Distance in meters, as a `Double`, between point A and point B
     */
    fun meterDistanceBetweenPoints(
        latitudeA: Double,
        longitudeA: Double,
        latitudeB: Double,
        longitudeB: Double
    ): Double {
        // Dividing degrees by 180/π converts them to radians, e.g. 90° becomes π/2.
        val toDegrees = (180 / PI)
        val pointALat = latitudeA / toDegrees
        val pointALon = longitudeA / toDegrees
        val pointBLat = latitudeB / toDegrees
        val pointBLon = longitudeB / toDegrees

        // This is the dot product of the two points as unit vectors, which is the cosine of the
        // angle between them. Identical points give 1, so acos gives 0 and the distance is 0 m.
        val cosBetAngle: Double =
            cos(pointALat) * cos(pointALon) * cos(pointBLat) * cos(pointBLon) + cos(pointALat) * sin(
                pointALon
            ) * cos(pointBLat) * sin(pointBLon) + sin(pointALat) * sin(pointBLat)

        // Rounding can push the cosine slightly outside [-1, 1], where acos returns NaN
        return 6366000 * acos(cosBetAngle.coerceIn(-1.0, 1.0)) //in meters
    }
}
