package com.torneren.android.app.utils.notification

/**
 * What a notification to be shown consists of.
 *
 * @property channelId the notification channel it is posted to
 * @property title the title line
 * @property ticker the text announced by accessibility services when it is posted
 * @property text the body text
 * @property deeplink the app deeplink opened when it is tapped
 */
class NotificationCreationRequest private constructor(
    val channelId: String,
    val title: String,
    val ticker: String,
    val text: String,
    val deeplink: String,
) {
    companion object {
        fun create(
            channelId: String,
            title: String,
            ticker: String,
            text: String,
            deeplink: String,
        ) = NotificationCreationRequest(channelId, title, ticker, text, deeplink)
    }
}
