/*
 * Keeps the video autoplay setting as one boolean in the preferences storage, read and written
 * directly on each access.
 */
package com.torneren.android.app.utils.preferences

import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_gallery.domain.GalleryStore

/**
 * Article and gallery settings kept in the preferences storage.
 */
class ArticlePreferences(private val storage: BasePreferencesStorage) :
    ArticleDetailSettings, GalleryStore {

    /**
     * Defaults to true, so autoplay stays on until the user turns it off.
     */
    override var isAutoplayVideoEnabled: Boolean
        get() = storage.getBoolean(PREF_AUTOPLAY_VIDEO, true)
        set(value) = storage.putBoolean(PREF_AUTOPLAY_VIDEO, value)

    private companion object {
        const val PREF_AUTOPLAY_VIDEO = "autoplay_video"
    }
}
