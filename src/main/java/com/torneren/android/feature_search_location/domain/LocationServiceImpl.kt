/*
 * Takes the fused helper's current location and resolves it to an address. When there is no
 * location, the result is null and the resolver is not called.
 */
package com.torneren.android.feature_search_location.domain

import android.location.Address
import com.torneren.android.app.utils.location.AddressResolver
import com.torneren.android.app.utils.location.FusedLocationApiHelper

/** Current location from the fused location helper, resolved to an address. */
class LocationServiceImpl(
    private val fusedLocationApiHelper: FusedLocationApiHelper,
    private val addressResolver: AddressResolver,
) : LocationService {
    override fun getCurrentLocationWithAddress(): Address? =
        fusedLocationApiHelper.currentLocation?.let { addressResolver.getAddress(it) }
}
