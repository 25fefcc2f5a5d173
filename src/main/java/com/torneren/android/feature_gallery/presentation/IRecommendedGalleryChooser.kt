package com.torneren.android.feature_gallery.presentation

/** Chooses the gallery recommended after a gallery ends. */
interface IRecommendedGalleryChooser
