package com.torneren.android.feature_weather_alerts.data

/** Maps weather alerts data to the alerts screen's items. */
class WeatherAlertsMapper
