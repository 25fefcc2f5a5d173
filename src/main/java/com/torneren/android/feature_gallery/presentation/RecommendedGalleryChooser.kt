package com.torneren.android.feature_gallery.presentation

import com.torneren.android.feature_gallery.domain.GalleryStore

/** Chooses the recommended gallery with the help of [galleryStore]. */
class RecommendedGalleryChooser(private val galleryStore: GalleryStore) : IRecommendedGalleryChooser
