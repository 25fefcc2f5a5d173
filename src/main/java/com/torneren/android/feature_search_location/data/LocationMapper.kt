package com.torneren.android.feature_search_location.data

import android.location.Address
import com.torneren.android.feature_search_location.domain.model.ZipAndCity
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation

/** Maps locations from the search API, the device and the recent list to list items. */
class LocationMapper {
    /** Search results as list items named by their city, followed by the ZIP code when [showZip] is set. */
    fun mapZipAndCityToZipAndFormattedName(locations: List<ZipAndCity>, showZip: Boolean): List<ZipAndFormattedNameLocation> =
        locations.map { ZipAndFormattedNameLocation(it.zip, if (showZip) "${it.city} ${it.zip}" else it.city) }

    /** The address's ZIP code, named "City, State"; null when the address has no ZIP code. */
    fun mapAddressResolverResultToZipAndFormattedName(address: Address): ZipAndFormattedNameLocation? {
        val zip = address.postalCode ?: return null
        val name = listOfNotNull(address.locality, address.adminArea).joinToString(", ").ifBlank { zip }
        return ZipAndFormattedNameLocation(zip, name)
    }
}
