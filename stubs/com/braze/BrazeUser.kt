// Stand-in for Braze's BrazeUser (the real SDK is not served here).
package com.braze

import com.braze.enums.Gender
import org.json.JSONArray

/** The current Braze user: its custom attribute arrays, by attribute key, and its gender. */
class BrazeUser {
    private val customAttributeArrays = HashMap<String, MutableList<String>>()

    /** Removes [value] from the array attribute [key]; false when the array didn't hold it. */
    fun removeFromCustomAttributeArray(key: String, value: String): Boolean =
        synchronized(customAttributeArrays) { customAttributeArrays[key]?.remove(value) ?: false }

    @Volatile
    private var userGender: Gender? = null

    /** Sets the user's gender; true once it is recorded. */
    fun setGender(gender: Gender): Boolean {
        userGender = gender
        return true
    }

    companion object {
        /** Log message of setting the array attribute [key] to [values]. */
        @JvmStatic
        fun B(key: String, values: JSONArray): String = "Setting custom attribute array $key to $values"
    }
}
