package com.torneren.android.feature_search_location.domain

import android.location.Address

/** Gives the device's current location. */
interface LocationService {
    /** The address of the device's current location, or null when either is unknown. Blocks. */
    fun getCurrentLocationWithAddress(): Address?
}
