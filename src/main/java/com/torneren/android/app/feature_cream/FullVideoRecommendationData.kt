package com.torneren.android.app.feature_cream

import com.hearst.magnumapi.network.model.content.DetailContent
import com.torneren.android.cream_api.model.VideoRecommendation

/** A recommendation with the share link and image of the feed unit that holds its content. */
data class FullVideoRecommendationData(
    val recommendation: VideoRecommendation,
    val shareUrl: String?,
    val img: String?,
) {
    /** The magnum content of the recommended video, once it was fetched. */
    var magnumData: DetailContent? = null
}
