package com.torneren.android.app.utils

import android.location.Location

/**
 * Manages the user's "storm approaching" severe weather alert registration.
 */
interface StormAlertManagerInterface {

    /** Registers for the alerts at [location], or moves the registration there when it has changed enough. */
    suspend fun updateRegistrationIfNeeded(location: Location)

    /** Removes the user's registration for the alerts. */
    suspend fun unregister()
}
