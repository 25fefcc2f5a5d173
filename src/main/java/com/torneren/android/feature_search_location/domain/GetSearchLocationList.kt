package com.torneren.android.feature_search_location.domain

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_search_location.data.LocationMapper
import com.torneren.android.feature_search_location.data.SearchLocationRepository

/** Use case: searches locations and maps them to list items. */
class GetSearchLocationList(
    dispatchers: CoroutineDispatcherProvider,
    searchLocationRepository: SearchLocationRepository,
    zippyUrlProvider: ZippyUrlProvider,
    val addressMapper: LocationMapper,
)
