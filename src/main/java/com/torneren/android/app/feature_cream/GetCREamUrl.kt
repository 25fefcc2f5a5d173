package com.torneren.android.app.feature_cream

import android.content.Context
import com.torneren.android.app.data.GetApiState

/** Gives the CREAM recommendations URL for the current API state. */
class GetCREamUrl(
    private val context: Context,
    private val getApiState: GetApiState
) {
    /** The URL of the recommendations for the video [contentId] of the API's station, below the CREAM base URL setting. */
    fun execute(contentId: String): String {
        val baseUrl = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString(BASE_URL, null) ?: DEFAULT_BASE_URL
        return "${baseUrl}recommendations/${getApiState.execute().third}/$contentId"
    }

    companion object {
        const val SETTINGS = "cream"
        const val BASE_URL = "base_url"
        private const val DEFAULT_BASE_URL = "https://cream.example.com/"
    }
}
