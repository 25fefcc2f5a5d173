package com.torneren.android.app.feature_cream

import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.utils.CoroutineDispatcherProvider

/** Loads the recommended contents and maps them with [mapper]. */
class ProcessVideoRecommendations(
    dispatchers: CoroutineDispatcherProvider,
    contentRepository: ContentRepository,
    private val mapper: VideoRecommendationMapper
)
