package com.torneren.android.app.videoplayer.progresstracking

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Follows an ExoPlayer's playback: while its coroutine runs, [currentPositionMs] is read every
 * [intervalMs] and handed to [onProgress].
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
}
