package com.torneren.android.feature_search.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hearst.android.hub.Either
import com.hearst.android.hub.value
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_search.domain.GetSearchResults
import com.torneren.android.feature_search.domain.GetUrlForLinkContent
import com.torneren.android.feature_search.domain.model.SearchResultItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** View model of the search screen. */
class SearchViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val getSearchResults: GetSearchResults,
    getUrlForLinkContent: GetUrlForLinkContent,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.ui)
    private val mutableViewState = MutableLiveData<ViewState>()
    private val mutableEvents = MutableLiveData<Event>()

    /** The listed results, set on the main thread. */
    val viewState: LiveData<ViewState> = mutableViewState

    /** The screen's one-off events, set on the main thread. */
    val events: LiveData<Event> = mutableEvents

    /** The result the user last picked, which the screen opens; null until one is picked. */
    var clickedItem: SearchResultItem? = null
        private set

    /** Searches the content for [query]. */
    fun search(query: String) {
        if (query.isBlank()) return
        scope.launch {
            mutableViewState.setValue(
                when (val result = getSearchResults.execute(query)) {
                    is Either.Right -> ViewState(result.value)
                    is Either.Left -> ViewState(isError = true)
                }
            )
        }
    }

    fun onItemClicked(item: SearchResultItem) {
        clickedItem = item
        mutableEvents.setValue(Event.OpenResult(item.url))
    }
}
