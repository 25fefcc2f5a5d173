package com.torneren.android.feature_weather_alerts.presentation

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_weather_alerts.domain.GetWeatherAlerts

/** View model of the weather alerts screen, following the active zip. */
class AlertsViewModel(
    dispatchers: CoroutineDispatcherProvider,
    getWeatherAlerts: GetWeatherAlerts,
    activeZipTracker: IActiveZipTracker,
)
