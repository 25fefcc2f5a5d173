package com.torneren.android.app.ads_analytics

import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider

/** [IAnalyticsService] sending through Firebase. */
class AnalyticsService(
    private val dispatchers: CoroutineDispatcherProvider,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
) : IAnalyticsService {

    /** Session start in epoch milliseconds, 0 until set. */
    @Volatile
    var startTime: Long = 0L
        private set

    override fun setStartTime(time: Long) {
        startTime = time
    }
}
