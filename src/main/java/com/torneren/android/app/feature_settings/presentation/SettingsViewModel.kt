package com.torneren.android.app.feature_settings.presentation

import com.torneren.android.app.application.GetAppInformation
import com.torneren.android.app.consent.KetchManager
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.domain.SetApiMode
import com.torneren.android.app.feature_settings.domain.GetBugReportEmailInfo
import com.torneren.android.app.feature_settings.domain.GetSendTipsEmailInfo
import com.torneren.android.app.feature_settings.domain.GetSettingsScreenConfig
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.domain.SetAutoplayVideos

/** State of the settings screen. */
class SettingsViewModel(
    dispatchers: CoroutineDispatcherProvider,
    apiModeStore: ApiModeStore,
    setApiMode: SetApiMode,
    getSettingsScreenConfig: GetSettingsScreenConfig,
    getBugReportEmailInfo: GetBugReportEmailInfo,
    getSendTipsEmailInfo: GetSendTipsEmailInfo,
    setAutoplayVideos: SetAutoplayVideos,
    getAppInformation: GetAppInformation,
    ketchManager: KetchManager
)
