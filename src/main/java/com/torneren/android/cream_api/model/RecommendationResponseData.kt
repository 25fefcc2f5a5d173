package com.torneren.android.cream_api.model

/** Payload of a CREAM recommendations response: the recommended videos, best first. */
class RecommendationResponseData(
    val recommendations: List<VideoRecommendation>?
)
