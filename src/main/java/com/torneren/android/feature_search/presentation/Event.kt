package com.torneren.android.feature_search.presentation

/** One-off events of the search screen. */
sealed class Event {
    /** Opens the picked result's [url]. */
    data class OpenResult(val url: String) : Event()
}
