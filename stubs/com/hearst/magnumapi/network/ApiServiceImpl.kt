// Stand-in for Hearst's magnum content API client (the real library is not served here).
package com.hearst.magnumapi.network

import okhttp3.OkHttpClient

/**
 * Content API client. The HTTP client is asked from [httpClient] when needed rather than kept, so
 * it follows whatever the app's container hands out; [client] identifies the app (e.g.
 * "android/14/34/5.8.17"); weather data comes from [weatherDataGetter].
 */
class ApiServiceImpl(
    private val httpClient: () -> OkHttpClient,
    private val client: String,
    private val weatherDataGetter: WeatherDataGetter,
) : ApiService
