// Stand-in for Braze's GooglePlayLocationUtils (the real SDK is not served here).
package com.braze.location

/** Log messages of Braze's Google Play location helpers. */
class GooglePlayLocationUtils {
    companion object {
        /** Names the geofences being registered. */
        @JvmStatic
        fun v(arguments: List<Any?>): String = "Registering geofences with Google Play Services: ${arguments.joinToString()}"

        /** Names the geofences being removed. */
        @JvmStatic
        fun w(arguments: List<Any?>): String = "Un-registering geofences from Google Play Services: ${arguments.joinToString()}"
    }
}
