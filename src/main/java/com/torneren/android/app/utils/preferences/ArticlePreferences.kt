package com.torneren.android.app.utils.preferences

import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_gallery.domain.GalleryStore

/**
 * Article and gallery settings kept in the preferences storage.
 */
class ArticlePreferences(private val storage: BasePreferencesStorage) :
    ArticleDetailSettings, GalleryStore
