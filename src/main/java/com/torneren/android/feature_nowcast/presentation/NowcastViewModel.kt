package com.torneren.android.feature_nowcast.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_nowcast.domain.GetNowcastPlaybackData

/** View model of the nowcast player screen. */
class NowcastViewModel(
    dispatchers: CoroutineDispatcherProvider,
    appName: String,
    private val getNowcastPlaybackData: GetNowcastPlaybackData,
) {
    private val mutableEvents = MutableLiveData<Event>()

    /** The screen's one-off events. */
    val events: LiveData<Event> = mutableEvents

    /** Plays the live stream, or counts down to it when the nowcast has not started yet. */
    fun onScreenCreated() {
        val data = getNowcastPlaybackData.execute()
        when {
            data.secondsUntilLive > 0 -> mutableEvents.setValue(Event.CountdownToLive(data.secondsUntilLive))
            data.streamUrl != null -> mutableEvents.setValue(Event.PlayLiveStream(data.streamUrl))
        }
    }

    /** The countdown reached the start: the stream plays now. */
    fun onCountdownFinished() = onScreenCreated()
}
