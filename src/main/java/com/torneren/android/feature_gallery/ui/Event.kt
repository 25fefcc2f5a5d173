package com.torneren.android.feature_gallery.ui

/** One-off events of the gallery screen. */
sealed class Event {
    /** Opens the gallery with content id [coid]. */
    data class OpenGallery(val coid: Int) : Event()
}
