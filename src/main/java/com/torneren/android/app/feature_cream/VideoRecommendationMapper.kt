package com.torneren.android.app.feature_cream

/** Maps recommended contents to the video player's playlist items. */
class VideoRecommendationMapper
