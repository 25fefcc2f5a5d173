package com.torneren.android.app.utils

import com.torneren.android.app.R

/**
 * [StationResourceResolver] for the station given by this app's resources.
 */
class StationResourceResolverImpl : StationResourceResolver {
    override val apiStationResId: Int = R.string.api_station
    override val appNameResId: Int = R.string.app_name
    override val stationWebsiteUrlResId: Int = R.string.station_website_url
    override val tWCSiteCodeResId: Int = R.string.twc_site_code
}
