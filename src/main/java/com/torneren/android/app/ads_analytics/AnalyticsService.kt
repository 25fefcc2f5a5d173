package com.torneren.android.app.ads_analytics

import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider

/** [IAnalyticsService] sending through Firebase. */
class AnalyticsService(
    dispatchers: CoroutineDispatcherProvider,
    firebaseAnalyticsManager: FirebaseAnalyticsManager,
) : IAnalyticsService {

    /** Session start in epoch milliseconds, 0 until set. */
    @Volatile
    private var startTime: Long = 0L

    override fun setStartTime(time: Long) {
        startTime = time
    }
}
