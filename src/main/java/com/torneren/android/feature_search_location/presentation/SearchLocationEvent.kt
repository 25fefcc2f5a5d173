package com.torneren.android.feature_search_location.presentation

/** One-off events of the location search screen. */
sealed class SearchLocationEvent {
    /** The user picked the location with [zip]: the screen closes. */
    data class LocationSelected(val zip: String) : SearchLocationEvent()
}
