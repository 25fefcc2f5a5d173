package com.torneren.android.cream_api

import com.torneren.android.cream_api.model.VideoRecommendation
import net.sydalor.android.dispatch6.LambdaRouter

/** Remote source of video recommendations, backed by the CREAM service. */
class CreamRemoteDataSource(
    private val creamService: CreamService
) {
    /** The recommendations at [url], unwrapped from the server's envelope (LambdaRouter 10): none when it holds none. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getRecommendations(url: String): List<VideoRecommendation> =
        LambdaRouter(10)(creamService.getRecommendations(url)) as List<VideoRecommendation>
}
