package com.torneren.android.feature_search_location.domain

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_search_location.data.LocationMapper

/** Use case: the device's current location as a list item. */
class GetCurrentLocation(
    dispatchers: CoroutineDispatcherProvider,
    locationService: LocationService,
    locationMapper: LocationMapper,
)
