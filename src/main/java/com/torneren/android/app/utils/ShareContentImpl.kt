package com.torneren.android.app.utils

import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.domain.ShareContent

/**
 * [ShareContent] that reports shares to the analytics service and to Braze.
 */
class ShareContentImpl(
    analyticsService: IAnalyticsService,
    brazeAnalytics: BrazeAnalytics,
) : ShareContent
