package com.torneren.android.app.utils.location

import android.location.Location

/**
 * Outcome of looking up the ZIP code of the user's location.
 *
 * @property zipCode the ZIP code found, null when there was no location or no ZIP for it
 * @property location the location it was looked up for, null when none was known
 */
data class ZipResult(val zipCode: String?, val location: Location?)
