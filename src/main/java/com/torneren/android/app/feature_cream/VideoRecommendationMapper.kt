package com.torneren.android.app.feature_cream

/** Maps recommended contents to the video player's playlist items. */
class VideoRecommendationMapper {
    /** Only a recommendation whose content has a share link can be played; the others map to null. */
    fun map(data: FullVideoRecommendationData): FullVideoRecommendationData? = data.takeIf { it.shareUrl != null }
}
