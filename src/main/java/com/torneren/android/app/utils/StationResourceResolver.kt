package com.torneren.android.app.utils

import androidx.annotation.StringRes

/**
 * String resource ids of the values that belong to the station the app is built for.
 */
interface StationResourceResolver {
    /** The station id used with the content API. */
    @get:StringRes
    val apiStationResId: Int

    @get:StringRes
    val appNameResId: Int

    @get:StringRes
    val stationWebsiteUrlResId: Int

    /** The site code the station uses with the TWC alerts service. */
    @get:StringRes
    val tWCSiteCodeResId: Int
}
