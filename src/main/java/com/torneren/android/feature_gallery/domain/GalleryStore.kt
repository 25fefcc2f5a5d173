package com.torneren.android.feature_gallery.domain

/** Stored gallery state. */
interface GalleryStore
