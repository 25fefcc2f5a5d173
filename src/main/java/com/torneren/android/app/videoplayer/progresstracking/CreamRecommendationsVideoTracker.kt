package com.torneren.android.app.videoplayer.progresstracking

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import net.sydalor.android.videoplayer.FragmentDeferredAction

/**
 * Follows playback through [playlistInfoGetter] so that the CREAM video recommendations are
 * fetched again when a new playlist starts; [fetchRecommendations] is the player's fetch.
 */
class CreamRecommendationsVideoTracker(
    val playlistInfoGetter: PlaylistInfoGetter,
    dispatchers: CoroutineDispatcherProvider,
    private val fetchRecommendations: suspend () -> Unit
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatchers.bg

    /** A playlist item started: the first one of a playlist that is not a nowcast fetches the recommendations (FragmentDeferredAction 11). */
    fun onPlaylistItemStarted() {
        FragmentDeferredAction(this, 11).invoke()
    }

    suspend fun refreshRecommendations() {
        fetchRecommendations()
    }
}
