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

    /** Removes the storm approaching registration left from an earlier run (startup cleanup). */
    suspend fun unregisterForStormApproaching()

    /** Removes the lightning nearby registration left from an earlier run (startup cleanup). */
    suspend fun unregisterForNearbyLightning()
}
