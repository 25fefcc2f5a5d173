package com.torneren.android.feature_article_details.domain

import com.torneren.android.app.ads_analytics.BrazeAnalytics

/** Use case: sets whether videos autoplay in articles and reports the choice to Braze. */
class SetAutoplayVideos(
    private val articleDetailSettings: ArticleDetailSettings,
    private val brazeAnalytics: BrazeAnalytics,
) {
    operator fun invoke(enabled: Boolean) {
        articleDetailSettings.isAutoplayVideoEnabled = enabled
        brazeAnalytics.setAutoplayVideosOn(enabled)
    }
}
