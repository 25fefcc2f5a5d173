package com.torneren.android.feature_weather_alerts.data

import com.hearst.magnumapi.network.model.data.AlertsData
import com.torneren.android.feature_weather_alerts.domain.models.WeatherAlert
import com.torneren.android.feature_weather_alerts.domain.models.WeatherAlertsForLocation

/** Maps weather alerts data to the alerts screen's items. */
class WeatherAlertsMapper {
    /** One collapsed row per alert with a headline; a missing description shows as blank. */
    fun map(data: AlertsData): WeatherAlertsForLocation =
        WeatherAlertsForLocation(
            data.alerts.orEmpty()
                .filter { !it.headline.isNullOrBlank() }
                .map { WeatherAlert(it.headline!!, it.description.orEmpty()) }
        )
}
