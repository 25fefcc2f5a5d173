package com.torneren.android.app.utils.location

/**
 * Tracks whether the user has accepted the current location disclaimer and shows it again when a
 * newer version is required.
 */
interface ILocationDisclaimerManager {
    /** True when the version the user accepted is at least the one the app config requires. */
    val hasUserAcceptedDisclaimer: Boolean

    /** Records that the user accepted disclaimer [version]. */
    fun onUserAcceptedLocationDisclaimer(version: Int)

    fun startMonitoring()

    fun stopMonitoring()
}
