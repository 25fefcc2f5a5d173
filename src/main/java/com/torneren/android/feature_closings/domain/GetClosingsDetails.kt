package com.torneren.android.feature_closings.domain

import com.hearst.android.hub.Either
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_closings.data.ClosingsDetailsMapper
import com.torneren.android.feature_closings.domain.model.ClosingDetails
import kotlinx.coroutines.withContext
import net.sydalor.android.closings.FetchClosingsDetails

/** Use case: loads the closings and maps them to details. */
class GetClosingsDetails(
    private val dispatchers: CoroutineDispatcherProvider,
    val repository: ClosingsRepository,
    val mapper: ClosingsDetailsMapper,
) {
    /** The closings as details, loaded off the main thread. */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(): Either<Throwable, List<ClosingDetails>> =
        withContext(dispatchers.io, FetchClosingsDetails(this)) as Either<Throwable, List<ClosingDetails>>
}
