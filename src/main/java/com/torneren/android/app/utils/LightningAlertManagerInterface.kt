package com.torneren.android.app.utils

import android.location.Location

/**
 * Manages the user's "lightning nearby" severe weather alert registration.
 */
interface LightningAlertManagerInterface {

    /** Registers for the alerts at [location], or moves the registration there when it has changed enough. */
    suspend fun updateRegistrationIfNeeded(location: Location)

    /**
     * Registers for the alerts at the device's location, a fresh one when [needFreshLocation] is
     * set. True when the alert service took the registration.
     */
    suspend fun register(needFreshLocation: Boolean): Boolean

    /** Removes the user's registration for the alerts. True when the alert service removed it. */
    suspend fun unregister(): Boolean
}
