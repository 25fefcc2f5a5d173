package com.torneren.android.app.videoplayer.progresstracking

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import net.sydalor.android.callbacks5.DispatchFunction1

/**
 * Follows an ExoPlayer's playback: while its coroutine runs, [currentPositionMs] is read every
 * [intervalMs] and handed to [onProgress]. The player's events start and stop that coroutine.
 */
class ExoVideoProgressTracker(
    private val currentPositionMs: () -> Long,
    private val onProgress: (Long) -> Unit,
    private val intervalMs: Long = 1000L,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob()

    /** Reports the position until the calling coroutine is cancelled. */
    suspend fun trackProgress() {
        while (currentCoroutineContext().isActive) {
            onProgress(currentPositionMs())
            delay(intervalMs)
        }
    }

    /** True while the position is being reported (the player coroutine, a child of this scope, runs). */
    val isTracking: Boolean
        get() = coroutineContext[Job]!!.children.any { it.isActive }

    /** The player is ready and playing: the player coroutine reports the position from now on (DispatchFunction1 13). */
    fun onPlayerReadyAndResumed() {
        if (!isTracking) DispatchFunction1(this, 13)(null)
    }

    /** The player is ready but paused: reporting stops. */
    fun onPlayerReadyAndPaused() {
        coroutineContext.cancelChildren()
    }

    /** The play/pause button left the player [playing] or paused. */
    fun onPlayPauseButtonClicked(playing: Boolean) {
        if (playing) onPlayerReadyAndResumed() else onPlayerReadyAndPaused()
    }

    /** The user moved from [fromPositionMs] to [toPositionMs]: the new position is reported. */
    fun onSeek(fromPositionMs: Long, toPositionMs: Long) {
        onProgress(toPositionMs)
    }

    /** The video ended ([userInitiated] when the user ended it): its last position is reported and reporting stops. */
    fun onVideoEnded(userInitiated: Boolean) {
        onPlayerReadyAndPaused()
        onProgress(currentPositionMs())
    }
}
