/*
 * Waits 400 ms, then plays the clicked video header only if its list position is still visible in
 * the activity's article adapter, logging either outcome under the scope's LOG_TAG.
 */
package net.sydalor.android.callbacks

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.domain.model.VideoHeader
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

class VideoPlayDelayer(
    private val activity: ArticleDetailActivity,
    private val clickedVideoPosition: Int,
    private val videoHeader: VideoHeader
) {
    suspend fun invoke(scope: CoroutineScope) {
        delay(400)
        val adapter = activity.articleAdapter
        // A null adapter counts as not visible, so play is cancelled.
        if (adapter?.positionIsVisible(clickedVideoPosition) == true) {
            Timber.tag(scope.LOG_TAG)
                .d("Video is still showing in the list. Playing now.")
            activity.onVideoHeaderClick(clickedVideoPosition, videoHeader)
        } else {
            Timber.tag(scope.LOG_TAG)
                .w("Video is not showing in the list anymore. Cancelling play.")
        }
    }
}
