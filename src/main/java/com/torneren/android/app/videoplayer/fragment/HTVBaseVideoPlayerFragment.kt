package com.torneren.android.app.videoplayer.fragment

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.media3.common.C
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVFragment
import com.torneren.android.app.videoplayer.ExoplayerCallback
import com.torneren.android.app.videoplayer.Playlist
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.TrackSelectionHelper
import com.torneren.android.app.videoplayer.progresstracking.ExoVideoProgressTracker
import com.torneren.android.app.videoplayer.ui.CorePlayerUIImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.sydalor.android.videoplayer.FragmentPlayerEventHandler
import net.sydalor.android.videoplayer.FragmentPlayerStateHandler
import net.sydalor.android.videoplayer.PlayMediaSourceCoroutine

/** Base of the video player fragments: the player, its caption track and the caption controls. */
abstract class HTVBaseVideoPlayerFragment : HTVFragment() {

    var exoPlayer: MediaPlayer? = null
    var trackSelectionHelper: TrackSelectionHelper? = null

    /** The closed captions toggle and the view showing the captions, once created. */
    var closedCaptionsButton: View? = null
    var captionsView: View? = null

    /** The seek bar, showing the playback position once [bindControls] gave it. */
    var seekBar: SeekBar? = null

    /** The play/pause button that [bindControls] gave, showing the action its next tap takes. */
    var playPauseButton: ImageButton? = null

    /** The player's controls and overlays, set when the fragment's views are made. */
    lateinit var playerUI: CorePlayerUIImpl

    /** Told of the user texts found in the stream. */
    var exoplayerCallback: ExoplayerCallback? = null

    /** Follows the playback of the current video, while there is one; made with the player, its position goes to [seekBar]. */
    var videoProgressTracker: ExoVideoProgressTracker? = null

    /** The videos of the playlist being played, and the index of the one playing (-1 before any). */
    var currentPlaylist: Playlist = Playlist(emptyList())
    var playlistIndex: Int = -1

    /** The coroutine that shows the next video's overlay and then starts it. */
    var playlistJob: Job? = null

    /** Set by a playback error; the next position discontinuity releases the player. */
    var playerErrored: Boolean = false

    /** Where the next load starts: its window and position (-1 and unset: the default). */
    var startWindowIndex: Int = -1
    var startPositionMs: Long = C.TIME_UNSET

    /** The ad tag played before a playlist's first video, and the playlists already given it. */
    var prerollAdTagUrl: String? = null
    private val prerolledPlaylists = mutableSetOf<Playlist>()

    /** The media loaded last into the player. */
    var loadedMediaSource: MediaSource? = null
        private set

    /** The player's events, handed to this fragment's handlers. */
    val playerListener = object : Player.Listener {
        override fun onMetadata(metadata: Metadata) {
            FragmentPlayerEventHandler(this@HTVBaseVideoPlayerFragment, 0).invoke(metadata)
        }

        override fun onPlayerError(error: PlaybackException) {
            FragmentPlayerEventHandler(this@HTVBaseVideoPlayerFragment, 1).invoke(error)
        }

        override fun onPositionDiscontinuity(reason: Int) {
            FragmentPlayerEventHandler(this@HTVBaseVideoPlayerFragment, 2).invoke(reason)
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            FragmentPlayerStateHandler(this@HTVBaseVideoPlayerFragment, 0).invoke(playWhenReady, playbackState)
        }
    }

    /** The play/pause button was clicked, leaving the player [playing] or paused. */
    fun onPlayPauseClicked(playing: Boolean) = FragmentPlayerEventHandler(this, 3).invoke(playing)

    /** The user moved the playback position from [fromPositionMs] to [toPositionMs]. */
    fun onSeekBarMoved(fromPositionMs: Long, toPositionMs: Long) = FragmentPlayerStateHandler(this, 1).invoke(fromPositionMs, toPositionMs)

    /**
     * Wires the player's controls: a tap on [playPause] pauses or resumes the player (showing the action
     * the next tap takes) and tells [onPlayPauseClicked]; letting go of [seekBar] seeks there and tells
     * [onSeekBarMoved]. Without a player, they do nothing.
     */
    fun bindControls(playPause: ImageButton, seekBar: SeekBar) {
        this.seekBar = seekBar
        playPauseButton = playPause
        playPause.setOnClickListener {
            val player = exoPlayer ?: return@setOnClickListener
            if (player.isPlaying) player.pause() else player.start()
            val playing = player.isPlaying
            showPlayPause(playing)
            onPlayPauseClicked(playing)
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {
                val player = exoPlayer ?: return
                val from = player.currentPosition.toLong()
                player.seekTo(bar.progress)
                onSeekBarMoved(from, bar.progress.toLong())
            }
        })
    }

    /**
     * The captions toggle shows only when the current video has a caption track, and the captions
     * only when that toggle is on.
     */
    fun updateButtonsAndCaptionsVisibilities() {
        val player = exoPlayer
        val helper = trackSelectionHelper
        val hasCaptions = player != null && helper != null && helper.closedCaptionsTrackIndex(player) >= 0
        closedCaptionsButton?.visibility = if (hasCaptions) View.VISIBLE else View.GONE
        captionsView?.visibility =
            if (hasCaptions && helper?.closedCaptionsEnabled == true) View.VISIBLE else View.GONE
    }

    /** The play/pause button shows the action that suits a player [playing] or paused. */
    private fun showPlayPause(playing: Boolean) = playPauseButton?.run {
        setImageResource(if (playing) R.drawable.vector_pause else R.drawable.vector_play)
        contentDescription = getString(if (playing) R.string.video_player_pause else R.string.video_player_play)
    }

    /** Makes the player and plays the playlist's current video into it. */
    fun initializePlayer() {
        playerErrored = false
        playerUI.toggleErrorContainer(false)
        val item = currentPlaylist.getOrNull(playlistIndex) ?: return
        launch(dispatchers.ui, block = PlayMediaSourceCoroutine(this, currentPlaylist, item))
    }

    /** Lets the player go with its media; a later play makes it anew. */
    fun releasePlayerState() {
        videoProgressTracker?.cancel()
        videoProgressTracker = null
        exoPlayer?.release()
        exoPlayer = null
        loadedMediaSource = null
    }

    /** The last video of the playlist ended: the playlist overlay offers what to watch next. */
    fun onPlaylistEnded() {
        playerUI.togglePlaylistOverlay(true)
    }

    /** The preroll ad tag for [item] when it starts [playlist] and the playlist had none yet. */
    fun getUnprocessedPrerollTag(playlist: Playlist, item: PlaylistItem): String? {
        val tag = prerollAdTagUrl ?: return null
        if (item.isLive || playlist.firstOrNull() != item || !prerolledPlaylists.add(playlist)) return null
        return tag
    }

    /** The media of [item], with the ads of [prerollTag] before it; null when the item has no stream. */
    fun buildMediaSource(item: PlaylistItem, prerollTag: String?): MediaSource? =
        if (item.url.isBlank()) null else MediaSource(item.url, prerollTag)

    /** Loads [mediaSource] into the player (made, with its progress tracker, when there is none), from the start position set. */
    fun loadMediaSource(mediaSource: MediaSource) {
        loadedMediaSource = mediaSource
        val player = exoPlayer ?: MediaPlayer().also { made ->
            exoPlayer = made
            videoProgressTracker = ExoVideoProgressTracker({ made.currentPosition.toLong() }, { seekBar?.progress = it.toInt() })
        }
        val startAt = startPositionMs
        player.run {
            reset()
            setDataSource(mediaSource.uri)
            // The player's readiness, end, completed seeks and errors reach [playerListener] as Media3 delivers them.
            setOnPreparedListener {
                seekBar?.max = it.duration
                if (startAt != C.TIME_UNSET) it.seekTo(startAt.toInt())
                it.start()
                showPlayPause(true)
                playerListener.onPlayerStateChanged(true, Player.STATE_READY)
            }
            setOnCompletionListener { playerListener.onPlayerStateChanged(true, Player.STATE_ENDED) }
            setOnSeekCompleteListener { playerListener.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_SEEK) }
            setOnErrorListener { _, what, _ ->
                playerListener.onPlayerError(PlaybackException("Playback failed: $what", null, PlaybackException.ERROR_CODE_UNSPECIFIED))
                true
            }
            prepareAsync()
        }
        onMediaSourceLoaded()
    }

    /** A video of the playlist was loaded into the player. */
    protected open fun onMediaSourceLoaded() {}
}
