package com.torneren.android.app.utils.location

import android.location.Address
import android.location.Location

/**
 * Turns locations into postal addresses.
 */
interface AddressResolver {
    /** The ZIP (postal) code at [location], or null when none is known. Blocks: call off main. */
    fun getZipCode(location: Location): String?

    /** The postal address at [location], or null when none is known. Blocks: call off main. */
    fun getAddress(location: Location): Address?
}
