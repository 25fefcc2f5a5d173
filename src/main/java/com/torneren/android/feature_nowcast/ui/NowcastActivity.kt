/*
 * Plays the nowcast stream or shows a countdown, driven only by NowcastViewModel's events. When a
 * countdown ends, onCountdownFinished makes the view model read the playback data again. If the
 * stream is live by then, it arrives as a PlayLiveStream event.
 */
package com.torneren.android.feature_nowcast.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.feature_nowcast.presentation.Event
import com.torneren.android.feature_nowcast.presentation.NowcastViewModel
import net.sydalor.android.references.EventHandlerAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The nowcast player: the live stream, or a countdown to the next nowcast. */
class NowcastActivity : HTVActivity(), KoinComponent {
    val viewModel: NowcastViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nowcast)
        doOnChange(viewModel.events) { EventHandlerAdapter(1, this, NowcastActivity::class.java, "handleEvent", "handleEvent(Lcom/torneren/android/feature_nowcast/presentation/Event;)V", 0, 12)(it) }
        viewModel.onScreenCreated()
    }

    fun handleEvent(event: Event) {
        val countdown = findViewById<TextView>(R.id.nowcastCountdownTV)
        when (event) {
            is Event.PlayLiveStream -> {
                // The countdown hides once the stream plays, including after a countdown has run
                // to zero.
                countdown.visibility = View.GONE
                findViewById<VideoView>(R.id.nowcastVideoView).apply {
                    setVideoURI(Uri.parse(event.streamUrl))
                    start()
                }
            }
            is Event.CountdownToLive -> {
                countdown.visibility = View.VISIBLE
                // With 90 seconds left, the manager shows 1 minute 30 seconds and ticks once a
                // second while this activity is started.
                NowcastCountdownManager(this, countdown, event.secondsUntilLive) { viewModel.onCountdownFinished() }.start()
            }
        }
    }
}
