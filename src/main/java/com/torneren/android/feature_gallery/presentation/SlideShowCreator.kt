package com.torneren.android.feature_gallery.presentation

/** Builds slide shows that end with the gallery [recommendedGalleryChooser] picks. */
class SlideShowCreator(private val recommendedGalleryChooser: IRecommendedGalleryChooser) : ISlideShowCreator
