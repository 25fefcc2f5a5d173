// Stand-in for Braze's BrazeUser (the real SDK is not served here).
package com.braze

import com.braze.enums.Month

/** The current Braze user: its custom attribute arrays, by attribute key. */
class BrazeUser {
    private val customAttributeArrays = HashMap<String, MutableList<String>>()

    /** Removes [value] from the array attribute [key]; false when the array didn't hold it. */
    /** The user's date of birth, once set. */
    @Volatile
    var dateOfBirth: Triple<Int, Month, Int>? = null
        private set

    private val locationAttributes = HashMap<String, Pair<Double, Double>>()

    fun setDateOfBirth(year: Int, month: Month, day: Int): Boolean {
        dateOfBirth = Triple(year, month, day)
        return true
    }

    /** Sets the location attribute [key]; false for coordinates outside the valid range. */
    fun setLocationCustomAttribute(key: String, latitude: Double, longitude: Double): Boolean {
        if (latitude !in -90.0..90.0 || longitude !in -180.0..180.0) return false
        synchronized(locationAttributes) { locationAttributes[key] = latitude to longitude }
        return true
    }

    fun removeFromCustomAttributeArray(key: String, value: String): Boolean =
        synchronized(customAttributeArrays) { customAttributeArrays[key]?.remove(value) ?: false }
}
