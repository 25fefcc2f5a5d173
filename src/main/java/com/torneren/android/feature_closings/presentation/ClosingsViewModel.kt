package com.torneren.android.feature_closings.presentation

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_closings.domain.GetClosingsDetails

/** View model of the closings screen. */
class ClosingsViewModel(
    dispatchers: CoroutineDispatcherProvider,
    getClosingsDetails: GetClosingsDetails,
) {
    /** The names of the closings loaded. */
    var closings: List<String> = emptyList()

    /** The closings that the screen shows: those whose name holds the last filter query. */
    var filteredClosings: List<String> = emptyList()
        private set

    /** Keeps the closings whose name holds [query], ignoring case; an empty query keeps them all. */
    fun filterList(query: String) {
        filteredClosings = closings.filter { it.contains(query, ignoreCase = true) }
    }
}
