// Stand-in for Hearst's magnum weather data client interface (the real library is not served here).
package com.hearst.magnumapi.network

/** Source of weather data (implemented by DewyApi). */
interface WeatherDataGetter
