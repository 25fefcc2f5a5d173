package com.torneren.android.app.utils

import android.location.Location

/**
 * Keeps the user's TWC severe weather alert registrations (storm approaching, lightning nearby)
 * in step with the user's location.
 */
interface TwcAlertManager {

    /** The ZIP code nearest to [location], or null when none could be found. */
    suspend fun getZipForLocation(location: Location): String?

    /** Moves the storm approaching registration to [location] when it has changed enough. */
    suspend fun updateStormAlertRegistrationIfNeeded(location: Location)

    /** Moves the lightning nearby registration to [location] when it has changed enough. */
    suspend fun updateLightningAlertRegistrationIfNeeded(location: Location)

    suspend fun unsubscribeFromStormApproaching()

    suspend fun unsubscribeFromLightningNearby()

    /** Registers for storm approaching alerts at the device's location; true when it was taken. */
    suspend fun registerForStormApproaching(needFreshLocation: Boolean): Boolean

    /** Registers for lightning nearby alerts at the device's location; true when it was taken. */
    suspend fun registerForNearbyLightning(needFreshLocation: Boolean): Boolean

    /** Removes the storm approaching registration (also one left from an earlier run); true when removed. */
    suspend fun unregisterForStormApproaching(): Boolean

    /** Removes the lightning nearby registration (also one left from an earlier run); true when removed. */
    suspend fun unregisterForNearbyLightning(): Boolean
}
