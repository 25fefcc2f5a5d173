package com.torneren.android.feature_closings.presentation

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_closings.domain.GetClosingsDetails

/** View model of the closings screen. */
class ClosingsViewModel(
    dispatchers: CoroutineDispatcherProvider,
    getClosingsDetails: GetClosingsDetails,
)
