package com.torneren.android.app.consent

/** What Ketch tells the app: its web view closed, or the consent values changed. */
sealed class KetchEvent {
    object WebViewDismissed : KetchEvent()

    object ConsentValuesUpdated : KetchEvent()
}
