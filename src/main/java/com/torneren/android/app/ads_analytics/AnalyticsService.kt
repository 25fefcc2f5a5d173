package com.torneren.android.app.ads_analytics

import com.hearst.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider

/** [IAnalyticsService] sending through Firebase. */
class AnalyticsService(
    dispatchers: CoroutineDispatcherProvider,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
) : IAnalyticsService {

    /** Session start in epoch milliseconds, 0 until set. */
    @Volatile
    private var startTime: Long = 0L

    override fun setStartTime(time: Long) {
        startTime = time
    }

    /** A screen with no metadata has nothing to report. */
    override fun sendScreenView(meta: Meta?, screenName: String, dataType: String?) {
        if (meta != null) firebaseAnalyticsManager.sendScreenView(meta, screenName, dataType, null)
    }
}
