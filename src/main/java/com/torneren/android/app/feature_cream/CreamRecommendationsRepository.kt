package com.torneren.android.app.feature_cream

import com.hearst.android.hub.Either
import com.torneren.android.cream_api.CreamRemoteDataSource
import kotlin.coroutines.cancellation.CancellationException

/** Video recommendations from CREAM, fetched at [getCREamUrl] and processed for the player. */
class CreamRecommendationsRepository(
    private val getCREamUrl: GetCREamUrl,
    private val remoteDataSource: CreamRemoteDataSource,
    private val processVideoRecommendations: ProcessVideoRecommendations
) {
    /** The playable recommendations for the video [contentId], or the failure that kept them from coming. */
    suspend fun getRecommendations(contentId: String): Either<Throwable, List<FullVideoRecommendationData>> =
        try {
            processVideoRecommendations.execute(remoteDataSource.getRecommendations(getCREamUrl.execute(contentId)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Either.Left(e)
        }
}
