package com.torneren.android.feature_weather_alerts.domain

import com.hearst.magnumapi.network.WeatherDataGetter
import com.torneren.android.feature_weather_alerts.data.WeatherAlertsMapper

/** Use case: loads the weather alerts for a zip and maps them. */
class GetWeatherAlerts(
    weatherDataGetter: WeatherDataGetter,
    weatherAlertsMapper: WeatherAlertsMapper,
)
