package com.torneren.android.feature_article_details.ui.viewholders.related

import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension
import com.torneren.android.feature_article_details.domain.model.RelatedItem
import java.util.Locale

/** Analytics of the related content items shown under an article. */
class RelatedContentAnalytics {
    /** The dimensions reported for a tap on [item]: its media type and content id, when known. */
    fun createAnalyticsParams(item: RelatedItem): Map<FirebaseAnalyticsDimension, String> =
        mapOf(
            FirebaseAnalyticsDimension.MediaType to item.contentType?.uppercase(Locale.US),
            FirebaseAnalyticsDimension.Coid to item.coid,
        ).filterValues { !it.isNullOrEmpty() }.mapValues { it.value.orEmpty() }
}
