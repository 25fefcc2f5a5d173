/*
 * Builds a page tracker for an article and stores it on the activity, then logs whether one was
 * created. The CoroutineScope is used only for its LOG_TAG to tag the log lines. Any Exception
 * from parsing the share URL or creating the tracker is logged as a warning and does not
 * propagate, which can leave pageTracker unchanged.
 */
package net.sydalor.android.callbacks

import android.net.Uri
import com.torneren.android.app.ads_analytics.WelredorArticleData
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class PageTrackerCreator(
    private val header: ArticleHeader,
    private val activity: ArticleDetailActivity,
    private val articleData: WelredorArticleData,
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            // A blank shareUrl gives a null Uri, so Uri.parse never sees a blank string.
            val uri = header.shareUrl.ifBlank { null }?.let { Uri.parse(it) }

            activity.pageTracker = activity.welredorManager.createPageTracker(
                articleData,
                header.articleTitle,
                uri,
                null
            )
            val statusMessage =
                "Welredor: PageTracker created=${activity.pageTracker != null}"
            Timber.tag(scope.LOG_TAG).d(statusMessage)
        } catch (e: Exception) {
            Timber.tag(scope.LOG_TAG)
                .w(e, "Welredor: Error creating PageTracker")
        }
    }
}
