package com.torneren.android.feature_search.data

import com.hearst.magnumapi.network.model.data.SearchHitsData
import com.torneren.android.feature_search.domain.model.SearchResultItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Maps search hits to result items, with dates shown in [timeZone]. */
class SearchResultsMapper(private val timeZone: TimeZone) {

    /** One result item for each hit, in the order of the hits; a hit without a date shows none. */
    fun mapToDomain(data: SearchHitsData): List<SearchResultItem> {
        val format = SimpleDateFormat("MMM d, yyyy", Locale.US).apply { timeZone = this@SearchResultsMapper.timeZone }
        return data.hits.map { hit ->
            SearchResultItem(hit.title, hit.url, hit.publishedDate?.let { format.format(it) })
        }
    }
}
