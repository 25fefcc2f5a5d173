package com.torneren.android.app.ads_analytics

/** The app's analytics entry point. */
interface IAnalyticsService {
    /** Records when the app session started, in epoch milliseconds. */
    fun setStartTime(time: Long)
}
