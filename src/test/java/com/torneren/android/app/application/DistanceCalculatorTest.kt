package com.torneren.android.app.application

import org.junit.Assert.assertEquals
import org.junit.Test

class DistanceCalculatorTest {
    @Test
    fun knownCityPairsAndSamePoint() {
        // London to Paris is about 343 km, New York to Los Angeles about 3,935 km.
        assertEquals(343_000.0, DistanceCalculator.meterDistanceBetweenPoints(51.5074, -0.1278, 48.8566, 2.3522), 2_000.0)
        assertEquals(3_935_000.0, DistanceCalculator.meterDistanceBetweenPoints(40.7128, -74.0060, 34.0522, -118.2437), 10_000.0)
        assertEquals(0.0, DistanceCalculator.meterDistanceBetweenPoints(38.8977, -77.0365, 38.8977, -77.0365), 0.0)
    }
}
