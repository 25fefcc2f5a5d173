package com.torneren.android.app.utils.location

/**
 * Tracks the ZIP codes the app shows weather and alerts for.
 */
interface IActiveZipTracker {
    /** Makes [zip] the default ZIP code, used when no location ZIP is known. */
    fun setDefaultZip(zip: String)

    /** Records [zip] as the ZIP code of the user's current location. */
    fun setUserLocationZip(zip: String)
}
