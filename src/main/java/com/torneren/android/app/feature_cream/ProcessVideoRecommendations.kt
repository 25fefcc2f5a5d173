package com.torneren.android.app.feature_cream

import com.hearst.magnumapi.network.model.unit.FeedUnit
import com.hearst.magnumapi.network.model.unit.StoryUnit
import com.hearst.magnumapi.network.model.unit.TopStoryUnit
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.utils.CoroutineDispatcherProvider

/** Loads the recommended contents and maps them with [playlistItemMapper]. */
class ProcessVideoRecommendations(
    dispatchers: CoroutineDispatcherProvider,
    contentRepository: ContentRepository,
    val playlistItemMapper: VideoRecommendationMapper
) {
    companion object {
        /** The content id of a story or top story unit; other units have none. */
        @JvmStatic
        fun coidOf(unit: FeedUnit): String? = when (unit) {
            is StoryUnit -> unit.media?.coid
            is TopStoryUnit -> unit.story?.coid
            else -> null
        }
    }
}
