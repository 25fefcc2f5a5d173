package com.torneren.android.app.videoplayer

import android.os.Bundle
import android.view.View
import com.hearst.android.hub.Either
import com.hearst.android.hub.value
import com.hearst.magnumapi.network.model.content.Video
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.videoplayer.fragment.HTVContentVideoPlayerFragment
import com.torneren.android.app.videoplayer.ui.CorePlayerUIImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.sydalor.android.coroutines.LambdaDispatcher
import net.sydalor.android.videoplayer.FragmentDeferredAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The video of the intent's [Navigator.EXTRA_COID], played full screen from its playlist by the
 * content video player; the close button closes the screen (FragmentDeferredAction 2).
 */
class FullScreenVideoActivity : HTVActivity(), KoinComponent {
    val playerFragment: HTVContentVideoPlayerFragment = get<VideoPlayerFragmentProvider>().contentVideoPlayerFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video)
        playerFragment.activity = this
        playerFragment.playerUI = CorePlayerUIImpl(playerFragment, findViewById(R.id.videoPlayerPlaylistOverlay), findViewById(R.id.videoPlayerError), findViewById(R.id.videoPlayerSpinner))
        findViewById<View>(R.id.videoPlayerCloseBt).setOnClickListener { FragmentDeferredAction(playerFragment, 2)() }
        val coid = intent.getIntExtra(Navigator.EXTRA_COID, -1)
        playerFragment.launch(playerFragment.dispatchers.ui) {
            val video = (Api.getInstance().getContent(coid) as? Either.Right)?.value as? Video
            if (video == null) return@launch playerFragment.playerUI.toggleErrorContainer(true)
            // Each stream becomes a playlist item of this video (LambdaDispatcher 18); one without a URL is left out.
            playerFragment.currentPlaylist = Playlist(video.playlist.orEmpty().mapNotNull { LambdaDispatcher(video, 18)(it) as PlaylistItem? })
            playerFragment.playlistIndex = 0
            playerFragment.initializePlayer()
        }
    }

    /** Closing the screen stops the video and the player's coroutines. */
    override fun onDestroy() {
        playerFragment.releasePlayerState()
        playerFragment.cancel()
        super.onDestroy()
    }
}
