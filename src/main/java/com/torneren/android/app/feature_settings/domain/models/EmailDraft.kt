package com.torneren.android.app.feature_settings.domain.models

/** An e-mail ready to be sent: recipient, subject and body. */
data class EmailDraft(
    val emailAddress: String,
    val emailSubject: String,
    val emailBody: String,
)
