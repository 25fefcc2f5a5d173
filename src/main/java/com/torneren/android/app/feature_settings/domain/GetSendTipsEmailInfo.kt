package com.torneren.android.app.feature_settings.domain

import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.feature_settings.domain.models.EmailDraft
import com.torneren.android.app.utils.ResourceProvider

/** Builds the "send us tips" e-mail. */
class GetSendTipsEmailInfo(
    private val appConfigManager: AppConfigManager,
    resourceProvider: ResourceProvider
) {
    /** The recipient is the config's tips address, blank when the config has none. */
    fun execute(): EmailDraft = EmailDraft(
        emailAddress = appConfigManager.getAppConfig()?.email_tips.orEmpty(),
        emailSubject = "News tip",
        emailBody = "",
    )
}
