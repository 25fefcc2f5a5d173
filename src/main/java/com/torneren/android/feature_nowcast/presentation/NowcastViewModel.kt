package com.torneren.android.feature_nowcast.presentation

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_nowcast.domain.GetNowcastPlaybackData

/** View model of the nowcast player screen. */
class NowcastViewModel(
    dispatchers: CoroutineDispatcherProvider,
    appName: String,
    getNowcastPlaybackData: GetNowcastPlaybackData,
)
