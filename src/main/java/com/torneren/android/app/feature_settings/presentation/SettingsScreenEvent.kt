package com.torneren.android.app.feature_settings.presentation

import com.torneren.android.app.feature_settings.domain.models.EmailDraft

/** What the settings screen does once: a toast, a call, an e-mail, a link or another screen. */
sealed class SettingsScreenEvent {
    data class ShowToast(val message: String) : SettingsScreenEvent()
    data class DialNumber(val phoneNumber: String) : SettingsScreenEvent()
    data class SendBugReportEmail(val emailDraft: EmailDraft) : SettingsScreenEvent()
    data class SendTipEmail(val emailDraft: EmailDraft) : SettingsScreenEvent()
    data class LaunchExternalBrowser(val url: String) : SettingsScreenEvent()
    data class OpenFeatureEnvInputDialog(val featureDomain: String) : SettingsScreenEvent()
    object OpenPushConfigScreen : SettingsScreenEvent()
    object OpenArticleHistoryTestScreen : SettingsScreenEvent()
    object OpenDebugInfoScreen : SettingsScreenEvent()
}
