package com.torneren.android.feature_search.domain

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.model.data.SearchHitsData

/** Repository of content search results. */
interface SearchRepository {
    /** The content hits for [query], or the failure of the search. */
    suspend fun search(query: String): Either<Throwable, SearchHitsData>
}
