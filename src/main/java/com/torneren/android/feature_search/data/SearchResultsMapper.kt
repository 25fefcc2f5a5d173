package com.torneren.android.feature_search.data

import java.util.TimeZone

/** Maps search hits to result items, with dates shown in [timeZone]. */
class SearchResultsMapper(private val timeZone: TimeZone)
