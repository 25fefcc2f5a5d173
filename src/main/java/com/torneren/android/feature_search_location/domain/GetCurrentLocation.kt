package com.torneren.android.feature_search_location.domain

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_search_location.data.LocationMapper
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation
import kotlinx.coroutines.withContext
import net.sydalor.android.location.getCurrentLocationLambda

/** Use case: the device's current location as a list item. */
class GetCurrentLocation(
    private val dispatchers: CoroutineDispatcherProvider,
    val locationService: LocationService,
    val addressMapper: LocationMapper,
) {
    /** The current location's ZIP and name, or null when no location or address is known. */
    suspend fun execute(): ZipAndFormattedNameLocation? =
        withContext(dispatchers.io) { getCurrentLocationLambda() } as ZipAndFormattedNameLocation?
}
