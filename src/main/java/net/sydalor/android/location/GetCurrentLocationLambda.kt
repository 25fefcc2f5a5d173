/*
 * Fetches the current location with its address and returns null if there is none. Otherwise it
 * maps it to a zip and formatted name.
 */
package net.sydalor.android.location

import com.torneren.android.feature_search_location.domain.GetCurrentLocation

suspend fun GetCurrentLocation.getCurrentLocationLambda(): Any? {
    val currentLocation = locationService.getCurrentLocationWithAddress() ?: return null
    return addressMapper.mapAddressResolverResultToZipAndFormattedName(
        currentLocation
    )
}
