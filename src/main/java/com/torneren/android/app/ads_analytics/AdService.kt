package com.torneren.android.app.ads_analytics

import android.content.Context
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.preferences.ApiModePreferences

/** The app's [IAdService]; the API mode decides between test and live ad units. */
class AdService(
    context: Context,
    dispatchers: CoroutineDispatcherProvider,
    apiModePreferences: ApiModePreferences,
) : IAdService
