package net.sydalor.android.tracking

import com.torneren.android.app.videoplayer.progresstracking.ExoVideoProgressTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine in which [tracker] follows the player's progress; [completion] is the continuation
 * it was made for, null when it is started afresh.
 */
class PlayerCoroutine(
    private val tracker: ExoVideoProgressTracker,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.trackProgress()
    }
}
