package com.torneren.android.app.customview.appbar.nowcast

import android.view.ViewGroup
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.utils.INavigator

/** [INowcastViewsManager] for the nowcast views inside [container]. */
class NowcastViewsManager(
    private val container: ViewGroup,
    firebaseAnalyticsManager: FirebaseAnalyticsManager,
    analyticsService: IAnalyticsService,
    brazeAnalytics: BrazeAnalytics,
    navigator: INavigator,
    firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator
) : INowcastViewsManager
