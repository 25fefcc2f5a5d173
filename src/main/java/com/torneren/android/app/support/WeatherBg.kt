/*
 * Groups weather icon types into background categories. Each WeatherBgGroup entry carries one of
 * the private icon lists below as its iconTypeList. No icon type appears in more than one list, so
 * searching the entries for a given icon matches at most one group.
 */
package com.torneren.android.app.support

import com.hearst.magnumapi.network.model.type.WeatherIconType

/** Wraps up the icon types for Backgrounds
 */
object WeatherBg {

    enum class WeatherBgGroup(val iconTypeList: List<WeatherIconType>) {
        clear(clearIcons),
        clearnight(clearNightIcons),
        cloudy(cloudyIcons),
        partly_cloudy(partlyCloudyIcons),
        nt_cloudy(nightCloudyIcons),
        fog(fogIcons),
        rain(rainIcons),
        snow(snowIcons),
        /**
         * This group takes the night snow icons, including nt_snow and nt_chancesnow. The snow
         * group holds only the daytime chancesnow and snow.
         */
        snowchances(wintryPrecipIcons),
        sunny(sunnyIcons),
        /**
         * The sunset list holds only WeatherIconType.unknown.
         */
        sunset(sunsetIcons),
        thunderstorm(thunderstormIcons),
        /**
         * The unknown group holds the night sunny icons, not WeatherIconType.unknown.
         */
        unknown(nightSunnyIcons)
    }

    /**
     * partlysunny sits here rather than in sunnyIcons, which holds only mostlysunny and sunny.
     */
    private val clearIcons = listOf(
        WeatherIconType.clear,
        WeatherIconType.partlysunny,
    )

    private val partlyCloudyIcons = listOf(
        WeatherIconType.partlycloudy,
    )

    private val cloudyIcons = listOf(
        WeatherIconType.cloudy,
        WeatherIconType.mostlycloudy,
    )

    private val sunnyIcons = listOf(
        WeatherIconType.mostlysunny,
        WeatherIconType.sunny,
    )

    /**
     * Mixes day flurries and sleet icons with every night snow, flurries and sleet icon.
     */
    private val wintryPrecipIcons = listOf(
        WeatherIconType.chanceflurries,
        WeatherIconType.chancesleet,
        WeatherIconType.flurries,
        WeatherIconType.sleet,
        WeatherIconType.nt_chancesnow,
        WeatherIconType.nt_chanceflurries,
        WeatherIconType.nt_flurries,
        WeatherIconType.nt_sleet,
        WeatherIconType.nt_snow,
        WeatherIconType.nt_chancesleet,
    )

    private val snowIcons = listOf(
        WeatherIconType.chancesnow,
        WeatherIconType.snow,
    )

    private val thunderstormIcons = listOf(
        WeatherIconType.nt_chancetstorms,
        WeatherIconType.tstorms,
        WeatherIconType.nt_tstorms,
        WeatherIconType.chancetstorms,
    )

    private val rainIcons = listOf(
        WeatherIconType.rain,
        WeatherIconType.chancerain,
        WeatherIconType.nt_rain,
        WeatherIconType.nt_chancerain,
    )

    private val fogIcons = listOf(
        WeatherIconType.fog,
        WeatherIconType.hazy,
        WeatherIconType.nt_fog,
        WeatherIconType.nt_hazy,
    )

    private val clearNightIcons = listOf(WeatherIconType.nt_clear)
    private val sunsetIcons = listOf(WeatherIconType.unknown)
    private val nightCloudyIcons = listOf(
        WeatherIconType.nt_cloudy,
        WeatherIconType.nt_partlycloudy,
        WeatherIconType.nt_mostlycloudy,
    )
    private val nightSunnyIcons = listOf(
        WeatherIconType.nt_partlysunny,
        WeatherIconType.nt_sunny,
        WeatherIconType.nt_mostlysunny,
    )
}
