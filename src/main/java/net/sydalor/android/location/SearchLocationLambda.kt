/*
 * Reads the backend URL from config and searches locations at its /search path, passing the result
 * to map with a SearchResultMapper. If config gives Either.Left, its error is returned as
 * Either.Left and no search is made.
 */
package net.sydalor.android.location

import com.hearst.android.hub.Either
import com.hearst.android.hub.error
import com.hearst.android.hub.map
import com.hearst.android.hub.value
import com.torneren.android.feature_search_location.domain.GetSearchLocationList

suspend fun GetSearchLocationList.searchLocationLambda(
    query: String,
    showZip: Boolean
): Any? {
    val backendUrl = when (val config = config.getZippyUrl()) {
        is Either.Left -> return Either.Left(config.error)
        is Either.Right -> config.value
    }
    return locationSearchService
        .searchLocation(
            "$backendUrl/search",
            query
        ).map(SearchResultMapper(this, showZip))
}
