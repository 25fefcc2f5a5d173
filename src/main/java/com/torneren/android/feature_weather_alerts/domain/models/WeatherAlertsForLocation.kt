package com.torneren.android.feature_weather_alerts.domain.models

/** The weather alerts shown for one location. */
data class WeatherAlertsForLocation(val alerts: List<WeatherAlert>)

/** One alert row: its [headline], its [description] shown when the row is [expanded]. */
data class WeatherAlert(val headline: String, val description: String, var expanded: Boolean = false)
