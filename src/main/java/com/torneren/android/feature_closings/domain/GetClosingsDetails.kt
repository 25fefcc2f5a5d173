package com.torneren.android.feature_closings.domain

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_closings.data.ClosingsDetailsMapper

/** Use case: loads the closings and maps them to details. */
class GetClosingsDetails(
    dispatchers: CoroutineDispatcherProvider,
    closingsRepository: ClosingsRepository,
    closingsDetailsMapper: ClosingsDetailsMapper,
)
