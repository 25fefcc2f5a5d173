package com.torneren.android.feature_location_disclaimer.presentation

/** One-off events of the location disclaimer. */
sealed class Event {
    /** The user put the disclaimer off ("later"): it closes and shows again on a later return. */
    object Close : Event()
}
