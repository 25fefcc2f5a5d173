package com.torneren.android.app.deeplink.translation.data

/** Retrofit interface of the deeplink translation service. */
interface DeeplinkApi
