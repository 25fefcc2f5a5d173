package com.torneren.android.feature_search.presentation

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_search.domain.GetSearchResults
import com.torneren.android.feature_search.domain.GetUrlForLinkContent
import com.torneren.android.feature_search.domain.model.SearchResultItem

/** View model of the search screen. */
class SearchViewModel(
    dispatchers: CoroutineDispatcherProvider,
    getSearchResults: GetSearchResults,
    getUrlForLinkContent: GetUrlForLinkContent,
) {
    /** The result the user last picked, which the screen opens; null until one is picked. */
    var clickedItem: SearchResultItem? = null
        private set

    fun onItemClicked(item: SearchResultItem) {
        clickedItem = item
    }
}
