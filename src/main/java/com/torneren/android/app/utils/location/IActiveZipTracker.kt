package com.torneren.android.app.utils.location

/**
 * Tracks the ZIP codes the app shows weather and alerts for.
 */
interface IActiveZipTracker {
    /** Makes [zip] the default ZIP code, used when no location ZIP is known. */
    fun setDefaultZip(zip: String)

    /** Records [zip] as the ZIP code of the user's current location. */
    fun setUserLocationZip(zip: String)

    /** The ZIP code of the user's current location, blank while none is known. */
    val userLocationZip: String

    /** The ZIP code the user is at: the location ZIP, or the default ZIP while none is known. */
    val currentZip: String
}
