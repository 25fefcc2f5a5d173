package com.torneren.android.feature_gallery.presentation

/** Builds a gallery's slide show. */
interface ISlideShowCreator
