// Stand-in for Braze's BrazeUser (the real SDK is not served here).
package com.braze

import com.braze.enums.Gender
import com.braze.enums.Month
import android.util.Log
import org.json.JSONArray

/** The current Braze user: its custom attribute arrays, date of birth, location attributes and gender. */
class BrazeUser {
    private val customAttributeArrays = HashMap<String, MutableList<String>>()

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

    /** Removes [value] from the array attribute [key]; false when the array didn't hold it. */
    fun removeFromCustomAttributeArray(key: String, value: String): Boolean =
        synchronized(customAttributeArrays) { customAttributeArrays[key]?.remove(value) ?: false }

    private val customUserAttributes = HashMap<String, Any>()

    /** The custom attributes set on this user, by name: values as given, arrays as lists. */
    val customAttributes: Map<String, Any>
        get() = HashMap<String, Any>().apply {
            synchronized(customUserAttributes) { putAll(customUserAttributes) }
            synchronized(customAttributeArrays) { customAttributeArrays.forEach { (key, values) -> put(key, values.toList()) } }
        }

    fun setCustomUserAttribute(key: String, value: String): Boolean = putCustomAttribute(key, value)

    fun setCustomUserAttribute(key: String, value: Boolean): Boolean = putCustomAttribute(key, value)

    private fun putCustomAttribute(key: String, value: Any): Boolean {
        synchronized(customUserAttributes) { customUserAttributes[key] = value }
        Log.d(TAG, "Setting custom attribute $key to $value")
        return true
    }

    /** Removes the custom attribute [key], whether a value or an array. */
    fun unsetCustomUserAttribute(key: String): Boolean {
        synchronized(customUserAttributes) { customUserAttributes.remove(key) }
        synchronized(customAttributeArrays) { customAttributeArrays.remove(key) }
        Log.d(TAG, "Unsetting custom attribute $key")
        return true
    }

    /** Sets the array attribute [key] to [values]; null removes it. */
    fun setCustomAttributeArray(key: String, values: Array<String>?): Boolean {
        synchronized(customAttributeArrays) {
            if (values == null) customAttributeArrays.remove(key) else customAttributeArrays[key] = values.toMutableList()
        }
        Log.d(TAG, B(key, JSONArray(values.orEmpty())))
        return true
    }

    @Volatile
    private var userGender: Gender? = null

    /** Sets the user's gender; true once it is recorded. */
    fun setGender(gender: Gender): Boolean {
        userGender = gender
        return true
    }

    companion object {
        private const val TAG = "BrazeUser"

        /** Log message of setting the array attribute [key] to [values]. */
        @JvmStatic
        fun B(key: String, values: JSONArray): String = "Setting custom attribute array $key to $values"
    }
}
