package com.torneren.android.app.ads_analytics

import com.hearst.magnumapi.network.model.data.Meta

/** The app's analytics entry point. */
interface IAnalyticsService {
    /** Reports a view of the screen [screenName] showing content of [meta] and [dataType]. */
    fun sendScreenView(meta: Meta?, screenName: String, dataType: String?)

    /** Records when the app session started, in epoch milliseconds. */
    fun setStartTime(time: Long)
}
