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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.sydalor.android.videoplayer.FragmentDeferredAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The video of the intent's [Navigator.EXTRA_COID], played full screen from its playlist by the
 * content video player, with its controls; the close button closes the screen (FragmentDeferredAction 2).
 */
class FullScreenVideoActivity : HTVActivity(), KoinComponent {
    val playerFragment: HTVContentVideoPlayerFragment = get<VideoPlayerFragmentProvider>().contentVideoPlayerFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video)
        playerFragment.attach(this)
        findViewById<View>(R.id.videoPlayerCloseBt).setOnClickListener { FragmentDeferredAction(playerFragment, 2)() }
        val coid = intent.getIntExtra(Navigator.EXTRA_COID, -1)
        playerFragment.launch(playerFragment.dispatchers.ui) {
            val video = (Api.getInstance().getContent(coid) as? Either.Right)?.value as? Video
            if (video == null) return@launch playerFragment.playerUI.toggleErrorContainer(true)
            playerFragment.play(video)
        }
    }

    /** Closing the screen stops the video and the player's coroutines. */
    override fun onDestroy() {
        playerFragment.releasePlayerState()
        playerFragment.cancel()
        super.onDestroy()
    }
}
