package net.sydalor.android.tracking

import com.torneren.android.app.videoplayer.progresstracking.CreamRecommendationsVideoTracker
import kotlinx.coroutines.CoroutineScope

/** The coroutine that has [tracker] fetch the video recommendations for its playlist again. */
class RecommendationsRefreshCoroutine(
    private val tracker: CreamRecommendationsVideoTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.refreshRecommendations()
    }
}
