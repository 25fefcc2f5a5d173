package com.torneren.android.feature_gallery.ui

/** What the gallery screen shows: its images and the gallery recommended after them, if any. */
data class ViewState(
    val imageUrls: List<String> = emptyList(),
    val recommended: RecommendedGallery? = null,
)

/** A gallery recommended after this one: its content id and title. */
data class RecommendedGallery(val coid: Int, val title: String)
