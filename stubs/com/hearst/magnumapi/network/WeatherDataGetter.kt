// Stand-in for Hearst's magnum weather data client interface (the real library is not served here).
package com.hearst.magnumapi.network

import com.hearst.magnumapi.network.dewy.FullWeather
import com.hearst.magnumapi.network.model.data.AlertsData

/** Source of weather data (implemented by DewyApi). */
interface WeatherDataGetter {
    /** The weather alerts in force at [zip]. */
    suspend fun getWeatherAlerts(zip: String): ApiResult<AlertsData>

    /** The full weather report for [zip]. */
    suspend fun getFullWeather(zip: String): ApiResult<FullWeather.Response>
}
