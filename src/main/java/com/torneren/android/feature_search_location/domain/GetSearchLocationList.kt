package com.torneren.android.feature_search_location.domain

import com.hearst.android.hub.Either
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_search_location.data.LocationMapper
import com.torneren.android.feature_search_location.data.SearchLocationRepository
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation
import kotlinx.coroutines.withContext
import net.sydalor.android.location.searchLocationLambda

/** Use case: searches locations and maps them to list items. */
class GetSearchLocationList(
    private val dispatchers: CoroutineDispatcherProvider,
    val locationSearchService: SearchLocationRepository,
    val config: ZippyUrlProvider,
    val addressMapper: LocationMapper,
) {
    /** The places matching [query] as list items, the ZIP shown beside the name when [showZip] is set. */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(query: String, showZip: Boolean): Either<Throwable, List<ZipAndFormattedNameLocation>> =
        withContext(dispatchers.io) { searchLocationLambda(query, showZip) } as Either<Throwable, List<ZipAndFormattedNameLocation>>
}
