package com.torneren.android.app.utils

import android.content.Context
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.domain.WeatherAlertsEnabler

/**
 * [WeatherAlertsEnabler] that turns the severe weather alerts on and off through the TWC alert
 * manager, keeping the stored settings and Braze in step.
 */
class WeatherAlertsEnablerImpl(
    context: Context,
    twcAlertManager: TwcAlertManager,
    brazeAnalytics: BrazeAnalytics,
    severeWeatherStore: SevereWeatherStore,
) : WeatherAlertsEnabler
