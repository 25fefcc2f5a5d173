package com.torneren.android.feature_search.presentation

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_search.domain.GetSearchResults
import com.torneren.android.feature_search.domain.GetUrlForLinkContent

/** View model of the search screen. */
class SearchViewModel(
    dispatchers: CoroutineDispatcherProvider,
    getSearchResults: GetSearchResults,
    getUrlForLinkContent: GetUrlForLinkContent,
)
