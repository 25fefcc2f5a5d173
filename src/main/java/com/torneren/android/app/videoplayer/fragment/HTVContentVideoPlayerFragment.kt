package com.torneren.android.app.videoplayer.fragment

import android.app.Activity
import com.hearst.android.hub.Either
import com.hearst.android.hub.error
import com.hearst.android.hub.value
import com.hearst.magnumapi.network.model.content.Video
import com.torneren.android.app.R
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.feature_cream.CreamRecommendationsRepository
import com.torneren.android.app.feature_cream.FullVideoRecommendationData
import com.torneren.android.app.videoplayer.Playlist
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.progresstracking.CreamRecommendationsVideoTracker
import com.torneren.android.app.videoplayer.progresstracking.PlaylistInfoGetter
import com.torneren.android.app.videoplayer.ui.CorePlayerUIImpl
import net.sydalor.android.coroutines.LambdaDispatcher
import org.koin.core.component.inject

/** Video player fragment of a content's videos; their ads follow the user's CCPA choice. */
class HTVContentVideoPlayerFragment : HTVCoreVideoPlayerFragment(), PlaylistInfoGetter {

    val ccpaRepository: Lazy<CCPARepository> = inject()

    val creamRecommendationsRepository: Lazy<CreamRecommendationsRepository> = inject()

    /** Fetches the CREAM recommendations when a playlist's first video starts. */
    val creamRecommendationsTracker by lazy { CreamRecommendationsVideoTracker(this, dispatchers, ::fetchRecommendations) }

    /** The recommendations for the current playlist, once fetched. */
    @Volatile
    var recommendations: List<FullVideoRecommendationData> = emptyList()
        private set

    override val currentPlaylistItem: PlaylistItem?
        get() = currentPlaylist.getOrNull(playlistIndex)

    override val currentPlaylistIndex: Int
        get() = playlistIndex

    /** Shows this player in [host]'s player views (layout video_player): its overlays, and its controls wired to it. */
    fun attach(host: Activity) {
        activity = host
        playerUI = CorePlayerUIImpl(this, host.findViewById(R.id.videoPlayerPlaylistOverlay), host.findViewById(R.id.videoPlayerError), host.findViewById(R.id.videoPlayerSpinner))
        bindControls(host.findViewById(R.id.videoPlayerPlayPauseBt), host.findViewById(R.id.videoPlayerSeekBar))
    }

    /** Plays [video]'s streams as a playlist from its first; each becomes a playlist item (LambdaDispatcher 18), one without a URL is left out. */
    fun play(video: Video) {
        currentPlaylist = Playlist(video.playlist.orEmpty().mapNotNull { LambdaDispatcher(video, 18)(it) as PlaylistItem? })
        playlistIndex = 0
        initializePlayer()
    }

    override fun onMediaSourceLoaded() {
        creamRecommendationsTracker.onPlaylistItemStarted()
    }

    /** Fetches the recommendations for the current video; a failure is logged (LambdaDispatcher 24). */
    suspend fun fetchRecommendations() {
        val contentId = currentPlaylistItem?.contentId ?: return
        when (val result = creamRecommendationsRepository.value.getRecommendations(contentId)) {
            is Either.Left -> LambdaDispatcher(this, 24)(result.error)
            is Either.Right -> recommendations = result.value
        }
    }
}
