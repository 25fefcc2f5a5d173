package com.torneren.android.feature_weather_alerts.domain

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.ApiResult
import com.hearst.magnumapi.network.WeatherDataGetter
import com.torneren.android.feature_weather_alerts.data.WeatherAlertsMapper
import com.torneren.android.feature_weather_alerts.domain.models.WeatherAlertsForLocation
import net.sydalor.android.callbacks.ReceiverFunction

/** Use case: loads the weather alerts for a zip and maps them. */
class GetWeatherAlerts(
    private val weatherDataGetter: WeatherDataGetter,
    private val weatherAlertsMapper: WeatherAlertsMapper,
) {
    /** The alerts in force at [zip], or the failure that kept them from coming. */
    suspend fun execute(zip: String): Either<Throwable, WeatherAlertsForLocation> =
        when (val result = weatherDataGetter.getWeatherAlerts(zip)) {
            is ApiResult.Success -> Either.Right(ReceiverFunction(weatherAlertsMapper, 19)(result.data) as WeatherAlertsForLocation)
            is ApiResult.Error -> Either.Left(result.throwable)
        }
}
