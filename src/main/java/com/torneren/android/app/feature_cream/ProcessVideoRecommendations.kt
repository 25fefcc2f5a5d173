package com.torneren.android.app.feature_cream

import com.hearst.android.hub.Either
import com.hearst.android.hub.map
import com.hearst.magnumapi.network.model.unit.FeedUnit
import com.hearst.magnumapi.network.model.unit.StoryUnit
import com.hearst.magnumapi.network.model.unit.TopStoryUnit
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.cream_api.model.VideoRecommendation
import kotlinx.coroutines.withContext
import net.sydalor.android.callbacks2.SwitchedLambda

/** Loads the recommended contents and maps them with [playlistItemMapper]. */
class ProcessVideoRecommendations(
    private val dispatchers: CoroutineDispatcherProvider,
    private val contentRepository: ContentRepository,
    val playlistItemMapper: VideoRecommendationMapper
) {
    /**
     * The [recommendations] found in the content feed, with their feed unit's share link and image,
     * mapped by [playlistItemMapper] (SwitchedLambda 12); loaded off the main thread.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(recommendations: List<VideoRecommendation>): Either<Throwable, List<FullVideoRecommendationData>> =
        withContext(dispatchers.io) {
            contentRepository.loadFeed().map { SwitchedLambda(12, recommendations, this@ProcessVideoRecommendations)(it) as List<FullVideoRecommendationData> }
        }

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
