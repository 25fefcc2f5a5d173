package com.torneren.android.feature_search_location.presentation

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_search_location.domain.GetCurrentLocation
import com.torneren.android.feature_search_location.domain.GetRecentLocations
import com.torneren.android.feature_search_location.domain.GetSearchLocationList

/** View model of the location search screen. */
class SearchLocationViewModel(
    dispatchers: CoroutineDispatcherProvider,
    getSearchLocationList: GetSearchLocationList,
    getCurrentLocation: GetCurrentLocation,
    getRecentLocations: GetRecentLocations,
    activeZipTracker: IActiveZipTracker,
)
