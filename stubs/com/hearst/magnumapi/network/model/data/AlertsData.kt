// Stand-in for Hearst's magnum weather alerts model (the real library is not served here).
package com.hearst.magnumapi.network.model.data

/** The weather alerts in force for a location. */
class AlertsData(val alerts: List<WeatherAlertData>? = null)

/** One weather alert: its [headline] and its full [description]. */
class WeatherAlertData(val headline: String? = null, val description: String? = null)
