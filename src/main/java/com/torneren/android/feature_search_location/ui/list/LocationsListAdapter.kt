package com.torneren.android.feature_search_location.ui.list

import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation

/** The listed locations; a click on a row (by position) hands its location to [onLocationClicked]. */
class LocationsListAdapter(private val onLocationClicked: (ZipAndFormattedNameLocation) -> Unit) {
    var locations: List<ZipAndFormattedNameLocation> = emptyList()

    fun onItemClick(position: Int) {
        onLocationClicked(locations[position])
    }
}
