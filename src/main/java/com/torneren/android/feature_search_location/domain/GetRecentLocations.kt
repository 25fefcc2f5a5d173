package com.torneren.android.feature_search_location.domain

import com.torneren.android.feature_search_location.data.LocationMapper

/** Use case: the recently searched locations as list items. */
class GetRecentLocations(
    recentLocationsProvider: RecentLocationsProvider,
    locationMapper: LocationMapper,
)
