package com.torneren.android.app.feature_cream

import com.torneren.android.cream_api.CreamRemoteDataSource

/** Video recommendations from CREAM, fetched at [getCREamUrl] and processed for the player. */
class CreamRecommendationsRepository(
    private val getCREamUrl: GetCREamUrl,
    remoteDataSource: CreamRemoteDataSource,
    processVideoRecommendations: ProcessVideoRecommendations
)
