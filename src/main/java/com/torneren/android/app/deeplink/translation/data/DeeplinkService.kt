package com.torneren.android.app.deeplink.translation.data

/** Builds Retrofit clients of the deeplink translation service. */
interface DeeplinkService {
    fun <T> createService(service: Class<T>): T
}
