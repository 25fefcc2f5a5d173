package com.torneren.android.app.feature_severe_weather.twc

import com.braze.Braze
import com.hearst.android.hub.twcapi.TwcService
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.StormAlertManagerInterface
import com.torneren.android.app.utils.location.GetLocationHelper

/** Registers the user for TWC's "storm approaching" alerts of the station [siteCode]. */
class StormAlertManager(
    siteCode: String,
    braze: Braze,
    twcService: TwcService,
    severeWeatherStore: SevereWeatherStore,
    appConfigManager: AppConfigManager,
    getLocationHelper: GetLocationHelper
) : TwcAlertRegistration("storm-approaching", siteCode, braze, twcService, getLocationHelper), StormAlertManagerInterface
